/*
 * Generates the persistence support that a component's class needs to act as a PersistentObject:
 * eight private transient bookkeeping fields, a $copy method that snapshots persistent field
 * values, accessors for the bookkeeping fields, child-cache delegation, and equals and toString
 * based on the primary key. compile does all the work through the ClassWriter and a single
 * MethodWriter variable that is reassigned for each generated method, and each method is closed
 * with endMethod before the next newMethod call. Several generated methods depend on one another:
 * $setOldValues() stores the result of $copy, $getOldValues returns this while copy-on-write is
 * set, and equals and toString go through $getPrimaryKey. addInterfaces exposes a static list
 * naming PersistentObject and Serializable.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.InstanceField;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ResultCache;
import com.sybase.djc.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PersistentObjectCompiler extends AttributeCompiler {
    /**
     * Static and returned as is by addInterfaces, so every compiler instance hands out the same
     * list object, and a caller that changes it changes it for all of them.
     */
    private static List         _addInterfaces = new LinkedList();
    private PersistentObjectAttribute _attribute;

    static {
        // Filled once when the class loads, so the list is complete before any instance can return
        // it.
        _addInterfaces.add(PersistentObject.class);
        _addInterfaces.add(Serializable.class);
    }

    public PersistentObjectCompiler(PersistentObjectAttribute attribute) {
        _attribute = attribute;
    }

    public List addInterfaces() {
        return _addInterfaces;
    }

    public void compile(Component component, ClassWriter cw) {
        // Add interfaces, fields, and methods associated with
        // the persistence aspect of an object.
        cw.addImplements(PersistentObject.class);

        // Each bookkeeping field is private and transient, so Java serialization of the generated
        // object skips these values and carries only the component's own state.
        InstanceField nullField = cw.newInstanceField(boolean.class, "$null");
        nullField.setPrivate();
        nullField.setTransient();

        InstanceField copyOnWriteField = cw.newInstanceField(boolean.class, "$copyOnWrite");
        copyOnWriteField.setPrivate();
        copyOnWriteField.setTransient();

        InstanceField childCacheField = cw.newInstanceField(PersistentObject.ChildCache.class,
                "$childCache");
        childCacheField.setPrivate();
        childCacheField.setTransient();

        InstanceField queryInfo = cw.newInstanceField(PersistentObject.QueryInfo.class, "$queryInfo");
        queryInfo.setPrivate();
        queryInfo.setTransient();

        InstanceField oldValues = cw.newInstanceField(PersistentObject.class, "$oldValues");
        oldValues.setPrivate();
        oldValues.setTransient();

        InstanceField update = cw.newInstanceField(boolean.class, "$update");
        update.setPrivate();
        update.setTransient();

        InstanceField verify = cw.newInstanceField(boolean.class, "$verify");
        verify.setPrivate();
        verify.setTransient();

        InstanceField version = cw.newInstanceField(Object.class, "$version");
        version.setPrivate();
        version.setTransient();

        // The generated $copy builds a new instance of the component, copies each persistent field
        // and the $version and $verify values into it, and returns it. When copying is disabled it
        // returns this, so the no-argument $setOldValues then records the object itself.
        MethodWriter mw = cw.newMethod(PersistentObject.class, "$copy");
        mw.beginMethod();
        if (!_attribute.getDisableCopy()) {
            // The fresh instance from getInstance is cast to this name, the component name with a
            // _DJC suffix, so that the copy exposes the generated fields such as $version.
            String compClassName = component.getName() + "_DJC";
            LocalVariable copy = mw.newLocalVariable(compClassName, "copy", mw.cast(compClassName, mw
                    .getInstance(component.getBaseClass())));

            //Retain a map of persistent fields to avoid duplication.
            HashMap seenFieldMap = new HashMap();

            // Each attribute is handled in order. Version-field attributes both declare a public
            // long field and add a copy step for it, so the field is declared here as part of
            // building $copy.
            Iterator iterator = component.getAttributes().iterator();
            while (iterator.hasNext()) {
                Attribute attribute = (Attribute) iterator.next();

                if ((attribute instanceof AddVersionFieldAttribute)) {
                    AddVersionFieldAttribute avf = (AddVersionFieldAttribute) attribute;
                    String field = avf.getFieldName();
                    // The else branch below declares the same version fields, so they exist
                    // whether or not copying is disabled.
                    cw.newInstanceField(long.class, field).setPublic();
                    mw.assign(copy + "." + field, "this." + field);
                } else if ((attribute instanceof PersistentFieldAttribute)) {
                    PersistentFieldAttribute pfa = (PersistentFieldAttribute) attribute;
                    String field = pfa.getFieldName();

                    // Process out any "@attribute name" strings (used
                    // for distinguishing one-to-many/many-to-many relationships
                    // with the same field name
                    if (field.indexOf("@") != -1)
                        field = StringUtil.beforeFirst("@", field);

                    // Names are de-duplicated after the '@' suffix is stripped but before the '.'
                    // suffix is. So "children@orders" and "children@items" both become "children"
                    // and are copied once. "address.city" and "address.zip" count as different
                    // keys at this point.
                    if(seenFieldMap.get(field)!=null){
                        // field already exists, skip.
                        continue;
                    }else{
                        // The value is only a marker. Only the presence of a key is tested.
                        seenFieldMap.put(field, Boolean.TRUE);
                    }
                    
                    // Strip off ".*" from fields like address.* used to define FK mapping.
                    int dotPos = field.indexOf('.');
                    // For example, "address.*" becomes "address", so the copy step moves the whole
                    // referenced field.
                    if (dotPos != -1) {
                        field = field.substring(0, dotPos);
                    }
                    Field javaField = null;
                    // If the field or its type name cannot be resolved, the failure is rethrown as
                    // a SystemException that carries the component's description, and compilation
                    // stops.
                    try {
                        javaField = JavaClass.getField(component.getBaseClass(), field);
                        JavaType.getName(javaField.getType());
                    } catch (Exception notFound) {
                        throw new SystemException(component.toString(), notFound);
                    }

                    // Public fields are read and written directly. Other fields go through
                    // bean-style accessors, so a private field "name" is read with "getName()" and
                    // written with "setName(...)".
                    String getField = isPublic(javaField) ? field : "get" + StringUtil.getUpperFirst(field) + "()";
                    String setField = isPublic(javaField) ? field : "set" + StringUtil.getUpperFirst(field);
                    // The copy step has the form "copy.name = this.name" for public fields and
                    // "copy.setName(this.getName())" for all others.
                    if (isPublic(javaField))
                        mw.assign(copy + "." + field, "this." + getField);
                    else
                        mw.call(copy + "." + setField, "this." + getField);
                }
            }
            // Only the version and verify values are carried over with the field data. The other
            // bookkeeping fields, such as $null, $queryInfo and $oldValues, start at their
            // defaults in the copy.
            mw.assign(copy + ".$version", "this.$version");
            mw.assign(copy + ".$verify", "this.$verify");
            // The local has the concrete generated type, so it is cast back to PersistentObject to
            // match the declared return type of $copy.
            mw.returnValue(mw.cast(PersistentObject.class, copy));
        } else {
            // With copying disabled, the attributes are still scanned to declare the version
            // fields, because other code may rely on those fields existing.
            Iterator iterator = component.getAttributes().iterator();
            while (iterator.hasNext()) {
                Object attribute = iterator.next();
                if (attribute instanceof AddVersionFieldAttribute)
                    cw.newInstanceField(long.class, ((AddVersionFieldAttribute) attribute).getFieldName()).setPublic();
            }
            mw.returnValue("this");
        }
        mw.endMethod();

        // The getter and the setter share the name $copyOnWrite and differ only in their parameter
        // list.
        mw = cw.newMethod(boolean.class, "$copyOnWrite");
        mw.beginMethod();
        mw.returnValue(copyOnWriteField);
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$copyOnWrite");
        mw.addParameter(boolean.class, "copy");
        mw.beginMethod();
        mw.assign(copyOnWriteField, "copy");
        mw.endMethod();

        // $getPrimaryKey calls the component's own getPrimaryKey by name. equals and toString
        // depend on it.
        mw = cw.newMethod(Object.class, "$getPrimaryKey");
        mw.beginMethod();
        mw.returnValue(mw.invoke("getPrimaryKey"));
        mw.endMethod();

        mw = cw.newMethod(boolean.class, "$isDataValid");
        mw.beginMethod();
        // The data counts as valid only while query info is attached and its transaction is still
        // open. A null $queryInfo short-circuits before getTransaction is called.
        mw.returnValue(queryInfo + " != null && ! " + queryInfo + ".getTransaction().isClosed()");
        mw.endMethod();

        // In the generated methods, $setNull only ever sets this flag to true, and none of them
        // clear it.
        mw = cw.newMethod(boolean.class, "$isNull");
        mw.beginMethod();
        mw.returnValue(nullField);
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setNull");
        mw.beginMethod();
        mw.assign(nullField, "true");
        mw.endMethod();

        // The child cache is created on first access. The four child methods below reach it only
        // through $getChildCache, so none of them sees a null cache.
        mw = cw.newMethod(PersistentObject.ChildCache.class, "$getChildCache");
        mw.beginMethod();
        mw.beginIf(childCacheField + " == null");
        mw.assign(childCacheField, mw.newObject(PersistentObject.ChildCache.class));
        mw.endIf();
        mw.returnValue(childCacheField);
        mw.endMethod();

        mw = cw.newMethod(PersistentObject.QueryInfo.class, "$getQueryInfo");
        mw.beginMethod();
        mw.returnValue(queryInfo);
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setQueryInfo");
        mw.addParameter(PersistentObject.QueryInfo.class, "queryInfo");
        mw.beginMethod();
        mw.assign(queryInfo, "queryInfo");
        mw.endMethod();

        // While copy-on-write is set, the object itself stands in for its old values, and any
        // stored snapshot is ignored.
        mw = cw.newMethod(PersistentObject.class, "$getOldValues");
        mw.beginMethod();
        mw.beginIf(copyOnWriteField);
        mw.returnValue("this");
        mw.elseBlock();
        mw.returnValue(oldValues);
        mw.endIf();
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setOldValues");
        mw.addParameter(PersistentObject.class, "oldValues");
        mw.beginMethod();
        mw.assign(oldValues, "oldValues");
        mw.endMethod();

        // This no-argument overload snapshots the current state through $copy. With copying
        // disabled, the stored snapshot is this.
        mw = cw.newMethod(Void.TYPE, "$setOldValues");
        mw.beginMethod();
        mw.assign(oldValues, mw.invoke("$copy"));
        mw.endMethod();

        mw = cw.newMethod(boolean.class, "$getUpdate");
        mw.beginMethod();
        mw.returnValue(update);
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setUpdate");
        mw.addParameter(boolean.class, "update");
        mw.beginMethod();
        mw.assign(update, "update");
        mw.endMethod();

        mw = cw.newMethod(boolean.class, "$getVerify");
        mw.beginMethod();
        mw.returnValue(verify);
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setVerify");
        mw.addParameter(boolean.class, "verify");
        mw.beginMethod();
        mw.assign(verify, "verify");
        mw.endMethod();

        mw = cw.newMethod(Object.class, "$getVersion");
        mw.beginMethod();
        mw.returnValue(version);
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setVersion");
        mw.addParameter(Object.class, "version");
        mw.beginMethod();
        mw.assign(version, "version");
        mw.endMethod();

        // Each child operation passes this as the owning parent, together with the query that
        // produced the child.
        mw = cw.newMethod(Void.TYPE, "$addChild");
        mw.addParameter(ResultCache.class, "query");
        mw.addParameter(Object.class, "child");
        mw.beginMethod();
        mw.call(mw.invoke("$getChildCache") + ".addChild", "this", "query", "child");
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$removeChild");
        mw.addParameter(ResultCache.class, "query");
        mw.addParameter(Object.class, "child");
        mw.beginMethod();
        mw.call(mw.invoke("$getChildCache") + ".removeChild", "this", "query", "child");
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$setChildren");
        mw.addParameter(ResultCache.class, "query");
        mw.addParameter(List.class, "childList");
        mw.beginMethod();
        mw.call(mw.invoke("$getChildCache") + ".setChildren", "this", "query", "childList");
        mw.endMethod();

        mw = cw.newMethod(Void.TYPE, "$updateCache");
        mw.addParameter(ResultCache.class, "query");
        mw.beginMethod();
        mw.call(mw.invoke("$getChildCache") + ".updateCache", "this", "query");
        mw.endMethod();

        // Equality depends only on primary keys, so two distinct instances with equal keys are
        // equal even when their other field values differ.
        mw = cw.newMethod(boolean.class, "equals");
        mw.addParameter(Object.class, "thatObject");
        mw.beginMethod();
        // Null and non-persistent objects are never equal; a null primary key on this object
        // throws NullPointerException.
        mw.beginIf("!(thatObject instanceof " + PersistentObject.class.getName() + ")");
        mw.returnValue("false");
        mw.endIf();
        LocalVariable that = mw.newLocalVariable(PersistentObject.class, "that", mw.cast(
                PersistentObject.class, "thatObject"));
        mw.returnValue("this.$getPrimaryKey().equals(" + that + ".$getPrimaryKey())");
        mw.endMethod();

        // For example, a component named "Order" whose primary key is 42 prints as "Order:42".
        mw = cw.newMethod(String.class, "toString");
        mw.beginMethod();
        mw.returnValue(MethodWriter.string(component.getName() + ":")
                + " + $getPrimaryKey()");
        mw.endMethod();

    }

    /**
     * Decides whether copy code touches the field directly or goes through its getter and setter.
     */
    private boolean isPublic(Field field) {
        return Modifier.isPublic(field.getModifiers());
    }

}
