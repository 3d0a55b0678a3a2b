// Stand-in for AndroidAutoSize (me.jessyan.autosize): marks an Activity that keeps the system density; without the library
// no screen adapts anyway.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
