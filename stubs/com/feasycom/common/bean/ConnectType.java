// Stand-in for the Feasycom SPP SDK: how a link to a peripheral was made.
package com.feasycom.common.bean;

public enum ConnectType {
    SPP
}
