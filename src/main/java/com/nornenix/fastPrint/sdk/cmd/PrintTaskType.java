/*
 * Task kinds whose ordinal the builder writes as the header's task-type byte.
 */
package com.nornenix.fastPrint.sdk.cmd;

public enum PrintTaskType{

	Normal,
	Change
}
