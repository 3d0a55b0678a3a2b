/*
 * Contract that BaseApplication subclasses implement for the static calls forwarding to them.
 */
package com.nornenix.base;

public interface IConsumablesTemplateService {
      void queryConsumablesTemplate();

      void setParseReceivedData(byte[] receivedData);

}
