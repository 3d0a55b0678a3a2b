/*
 * Static entry points that forward to the application's own IConsumablesTemplateService
 * implementation; the Application must subclass BaseApplication, or the cast throws
 * ClassCastException.
 */
package com.nornenix.base;

import org.litepal.LitePalApplication;

public abstract class BaseApplication extends LitePalApplication implements IConsumablesTemplateService {
    public static void getConsumablesTemplate(){
      ((BaseApplication)getContext()).queryConsumablesTemplate();
    }
    public static void getParseReceivedData(byte[] receivedData){
      ((BaseApplication)getContext()).setParseReceivedData(receivedData);

    }

}
