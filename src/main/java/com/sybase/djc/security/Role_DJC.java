package com.sybase.djc.security;

//----------------------------------------------------------------------------------------
// This class is generated. Do not Edit!!
//----------------------------------------------------------------------------------------
public final class Role_DJC extends Role {
 }
