/*
 * Final ServiceRefFactoryImpl that keeps a list of refresh cascade targets and wraps init so any
 * Throwable from the superclass is logged with the method's signature, then rethrown.
 */
package com.sybase.djc.ws.client;

import com.sybase.djc.Component;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRefFactoryImpl_DJC extends ServiceRefFactoryImpl
{
	/**
	 * cascadeRefreshTo returns this list itself, not a copy, so callers see later adds and
	 * removes.
	 */
	private final List cascadeRefreshTo = new ArrayList();

	public void addCascadeRefresh(Component.InstanceRefresh instance)
	{
		cascadeRefreshTo.add(instance);
	}

	public List cascadeRefreshTo()
	{
		List result = cascadeRefreshTo;
		return result;
	}

	public void init(String name)
	{
		try
		{
			super.init(name);
		}
		catch (Throwable ex)
		{
			boolean ignore = false;
			if (!ignore)
			{
				ExceptionLog.log(
					ex,
					"com.sybase.djc.ws.client.ServiceRefFactoryImpl.init(java.lang.String)");
			}
			throw ExceptionUtil.rethrow(ex);
		}
	}

	public void removeCascadeRefresh(Component.InstanceRefresh instance)
	{
		cascadeRefreshTo.remove(instance);
	}
}
