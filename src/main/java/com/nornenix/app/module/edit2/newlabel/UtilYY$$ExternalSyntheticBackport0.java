/*
 * Declares an empty final class in this package with no members.
 */
package com.nornenix.app.module.edit2.newlabel;

public final class UtilYY$$ExternalSyntheticBackport0 {
}
