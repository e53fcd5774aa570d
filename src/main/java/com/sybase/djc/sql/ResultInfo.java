/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.sybase.djc.sql;

public class ResultInfo {

}
