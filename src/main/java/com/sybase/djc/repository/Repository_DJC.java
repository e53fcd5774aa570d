/*
 * Concrete final subclass of Repository that adds no members of its own.
 */
package com.sybase.djc.repository;

public final class Repository_DJC extends Repository
{
}
