package com.sybase.CORBA.idl;

/**
 * Final subclass of RepositoryImpl with no members of its own.
 */
public final class RepositoryImpl_DJC extends RepositoryImpl
{
}
