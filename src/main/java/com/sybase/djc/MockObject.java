package com.sybase.djc;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.MockObjectAttribute;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * An interface used to check the calls made to an object in unit tests.
 */
public interface MockObject
{
	/** The attribute used to mark mock objects.  */
	public static Attribute[] attributes = new Attribute[]{
		new MockObjectAttribute()
	};
	/** Registers an expected call. */
	ExpectedCall addExpectedCall(Object expectedCall);

	/** Verifies that all expected calls have been made. 
	 * If the number of calls is less than that expected then exception
	 * MissingCallException is thrown.
	 */
	void verifyExpectedCalls();
	
	/** The delegate which provides the logic for the MockObject */
	public class Delegate {
		/**
		 * Counts every matched call; used only to choose the "no more calls" or "no calls"
		 * message.
		 */
		private int _callCount = 0;
		/**
		 * Calls in lower groups must be matched before higher groups are considered; the index
		 * only moves forward.
		 */
		private int _groupIndex = 0;
		private LinkedList _expectedCalls = new LinkedList();
		
		public Object invoke(String methodName, Class[] types, Object[] parameters)
			throws Exception
		{
			// Loops only to advance _groupIndex; each pass returns a result or throws.
			while (true)
			{
				/*
				 * Scan for matches for the method in all unmatched expectedCalls of the current groupIndex,
				 * while noting the next lowest groupIndex after the current one.
				 * Move on to that group only if nothing is left unmatched in the current group. 
				 */
				int countAtCurrentIndex = 0;
				int nextGroupIndex = -1;
				for (Iterator i = _expectedCalls.iterator(); i.hasNext(); )
				{
					ExpectedCall ec = (ExpectedCall) i.next();
					// Calls already at their maximum count cannot match again.
					if (ec.getCallCount() == ec.getMaximumCount()) continue;
					int index = ec.getGroupIndex();
					if (index == _groupIndex)
					{ // ec is unmatched in current group
						if (ec.getCallCount() < ec.getMinimumCount())
							countAtCurrentIndex ++;
					}
					else if (index < _groupIndex)
					{ // ec belongs to a group already passed
						continue;
					}
					else if (index > _groupIndex)
					{ // ec will be matched after current group
						if (nextGroupIndex == -1 || index < nextGroupIndex)
							nextGroupIndex = index;
						continue;
					}
					// Only calls in the current group reach here; the first one whose object has a
					// public method with this exact name and parameter types wins, in registration
					// order.
					try
					{
						/*
						 * See if call supports expected method.  If not a NoSuchMethodException
						 * is thrown, which allows next expectedCall in loop to be tried.
						 */
						Object callObject = ec.getCallObject();
						Method m = callObject.getClass().getMethod(methodName, types);
						m.setAccessible(true);
						/* Verify not Object methods, since these are not interface methods */
						if (m.getDeclaringClass() == Object.class)
							throw new NoSuchMethodException();
						/* 
						 * Call method for matched callObject
						 */
						ec.addCall();
						_callCount ++;
						try
						{
							return m.invoke(callObject, parameters);
						}
						catch (InvocationTargetException ex)
						{
							Throwable target = ex.getTargetException();
							if (target instanceof Exception)
								throw (Exception) target;
							if (target instanceof Error)
								throw (Error) target;
							// Throwables that are neither Exception nor Error are wrapped.
							throw new SystemException(target.toString());
						}
					}
					catch (NoSuchMethodException ignore) { }
				}
				// Moves to the next group only if every call in the current group has reached its
				// minimum. For example, group 0 holding an anyCount() call can advance, because
				// that minimum is 0.
				if (countAtCurrentIndex > 0 || nextGroupIndex == -1)
				{
					String calls = getExpectedCalls();
					if (calls.length() > 0)
						throw new UnexpectedCallException(methodName + getSignature(types) + ": expected " + calls);
					throw new UnexpectedCallException(methodName + getSignature(types) + ": expected " + 
							(_callCount > 0 ? "no more calls" : "no calls"));
				}
				_groupIndex = nextGroupIndex;
			}
		}

		/** Registers an expected method call. */
		public ExpectedCall addExpectedCall(Object obj)
		{
			ExpectedCall ec = new ExpectedCall(obj);
			_expectedCalls.add(ec);
			return ec;
		}

		public void verifyExpectedCalls()
		{
			String calls = getExpectedCalls();
			if (calls.length() > 0)
				throw new MissingCallException(calls);
		}

		private String getExpectedCalls()
		{
			StringBuffer calls = new StringBuffer();
			for (Iterator i = _expectedCalls.iterator(); i.hasNext(); )
			{
				ExpectedCall ec = (ExpectedCall) i.next();
				// Skips calls that are satisfied, meaning they reached the minimum or the maximum.
				// An empty result therefore means nothing is still required.
				if (ec.getCallCount() >= ec.getMinimumCount() ||
						ec.getCallCount() == ec.getMaximumCount())
					continue;
				if (calls.length() > 0)
					calls.append("; ");
				calls.append(getExpectedMethods(ec));
			}
			return calls.toString();
		}

		/**
		 * Lists every public non-Object method of the call object, separated by " or ".
		 */
		private String getExpectedMethods(ExpectedCall ec)
		{
			StringBuffer expected = new StringBuffer();
			Method[] methods = ec.getCallObject().getClass().getMethods();
			for (int i = 0; i < methods.length; i ++)
			{ // exclude methods inherited from Object since these are not interface methods
				Method method = methods[i];
				if (method.getDeclaringClass() != Object.class)
				{
					if (expected.length() > 0)
						expected.append(" or ");
					expected.append(method.getName());
					expected.append(getSignature(method.getParameterTypes()));
				}
			}
			if (expected.length() == 0)
				return "[no methods in call object - please check usage of addExpectedCall]";
			return expected.toString();
		}

		private String getSignature(Class[] types)
		{
			StringBuffer sig = new StringBuffer("(");
			for (int i = 0; i < types.length; i ++)
			{
				Class t = types[i];
				if (i > 0) sig.append(',');
				sig.append(t.getName());
			}
			sig.append(")");
			return sig.toString();
		}
	}
	
	/** Represents an expected method call */
	public class ExpectedCall {
		private Object _callObject;
		private int _groupIndex;
		private int _minimumCount;
		private int _maximumCount;
		private int _callCount;
	
		public ExpectedCall(Object callObject) {
			// A call object is required because matching uses its runtime class.
			if (callObject == null) throw new IllegalArgumentException("callObject is null");
			_callObject = callObject;
			_groupIndex = 0;
			_minimumCount = 1;
			_maximumCount = 1;
			_callCount = 0;
		}

		/** Defines index of the group this call belongs to.
		 * All calls for lower indexes must be matched
		 * before calls of higher groupIndexes can be matched.
		 */
		public void setGroupIndex(int groupIndex)
		{
			if (groupIndex < 0) throw new IllegalArgumentException("groupIndex < 0");
			_groupIndex = groupIndex;
		}
		
		/** Sets the minimum number of calls to this object. Defaults to 1. */	
		public void setMinimumCount(int minimumCount) {
			if (minimumCount < 0) throw new IllegalArgumentException("minimumCount < 0");
			_minimumCount = minimumCount;
		}

		/** Sets the maximum number of calls to this object. Defaults to 1. */	
		public void setMaximumCount(int maximumCount) {
			if (maximumCount < 0) throw new IllegalArgumentException("maximumCount < 0");
			_maximumCount = maximumCount;
		}

		public ExpectedCall anyCount() {
			setMinimumCount(0);
			setMaximumCount(Integer.MAX_VALUE);
			return this;
		}

		public ExpectedCall minCount(int min) {
			setMinimumCount(min);
			return this;
		}

		public ExpectedCall maxCount(int max) {
			setMaximumCount(max);
			return this;
		}

		/** Records a call made against this expected call. */
		public void addCall() {
			this._callCount ++;
		}

		/** Returns the count of calls made against this expected call since construction. */
		public int getCallCount() {
			return this._callCount;
		}

		public Object getCallObject() {
			return _callObject;
		}
		
		public int getGroupIndex() {
			return _groupIndex;
		}
		
		public int getMinimumCount() {
			return _minimumCount;
		}
		
		public int getMaximumCount() {
			return _maximumCount;
		}
	}

	public class UnexpectedCallException extends RuntimeException {
		public UnexpectedCallException(String message) {
			super(message);
		}
	}

	public class MissingCallException extends RuntimeException {
		public MissingCallException(String message) {
			super(message);
		}
	}
}
