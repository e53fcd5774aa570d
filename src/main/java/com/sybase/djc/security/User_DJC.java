/*
 * Final concrete subclass of User that adds no members of its own.
 */
package com.sybase.djc.security;

public final class User_DJC
extends User {

}
