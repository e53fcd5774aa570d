/*
 * Names two integer client codes and tests an int against each one. Any other value makes both
 * tests return false.
 */
package com.sybase.djc.rmi.iiop;

public abstract class ClientType {

    public static final int CLIENT_DJC6 = 0;
    public static final int CLIENT_EAS5 = 1;

    public static boolean isClientTypeDjc6(int clientType) {
        return clientType == CLIENT_DJC6;
    }

    public static boolean isClientTypeEas5(int clientType) {
        return clientType == CLIENT_EAS5;
    }
}
