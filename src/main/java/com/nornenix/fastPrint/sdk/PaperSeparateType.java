/*
 * Paper separation modes that a print task can be set to.
 */
package com.nornenix.fastPrint.sdk;

public enum PaperSeparateType {
    Gap,
    Continuous,
    BlackMark,
	Hole;
}
