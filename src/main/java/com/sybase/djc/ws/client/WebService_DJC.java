/*
 * Concrete, final WebService that implements each JAX-RPC Service method WebService leaves
 * abstract by forwarding it to service(), the factory-built Service cached by the superclass. It
 * also keeps a list of refresh cascade targets and wraps init and service so any Throwable is
 * logged with the method's signature and then rethrown. Because the Service is fetched lazily, a
 * failure to obtain it appears at the first forwarded call, not at construction.
 */
package com.sybase.djc.ws.client;

import com.sybase.djc.Component;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ExceptionUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

public final class WebService_DJC extends WebService
{
	/**
	 * Returned itself by cascadeRefreshTo, so callers share the live list.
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

	public Call createCall() throws ServiceException
	{
		// Unlike getPort, these forwarders do not check for a refresh and keep using this
		// instance's cached Service.
		Call result = service().createCall();
		return result;
	}

	public Call createCall(QName portName) throws ServiceException
	{
		Call result = service().createCall(portName);
		return result;
	}

	public Call createCall(QName portName, String operationName) throws ServiceException
	{
		Call result = service().createCall(portName, operationName);
		return result;
	}

	public Call createCall(QName portName, QName operationName) throws ServiceException
	{
		Call result = service().createCall(portName, operationName);
		return result;
	}

	public Call[] getCalls(QName portName) throws ServiceException
	{
		Call[] result = service().getCalls(portName);
		return result;
	}

	public HandlerRegistry getHandlerRegistry()
	{
		HandlerRegistry result = service().getHandlerRegistry();
		return result;
	}

	public Iterator getPorts() throws ServiceException
	{
		Iterator result = service().getPorts();
		return result;
	}

	public QName getServiceName()
	{
		QName result = service().getServiceName();
		return result;
	}

	public TypeMappingRegistry getTypeMappingRegistry()
	{
		TypeMappingRegistry result = service().getTypeMappingRegistry();
		return result;
	}

	public URL getWSDLDocumentLocation()
	{
		URL result = service().getWSDLDocumentLocation();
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
					"com.sybase.djc.ws.client.WebService.init(java.lang.String)");
			}
			throw ExceptionUtil.rethrow(ex);
		}
	}

	public void removeCascadeRefresh(Component.InstanceRefresh instance)
	{
		cascadeRefreshTo.remove(instance);
	}

	/**
	 * Widens the protected service() to public; failures are logged under the WebService.service()
	 * signature and then rethrown through ExceptionUtil.rethrow.
	 */
	public javax.xml.rpc.Service service()
	{
		try
		{
			Service result = super.service();
			return result;
		}
		catch (Throwable ex)
		{
			boolean ignore = false;
			if (!ignore)
			{
				ExceptionLog.log(
					ex,
					"com.sybase.djc.ws.client.WebService.service()");
			}
			throw ExceptionUtil.rethrow(ex);
		}
	}
}
