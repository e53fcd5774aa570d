/*
 * Caches one CodeSet per name and reads its integer id from the repository once, when the instance
 * is created. getInstance holds the map lock through lookup and creation, so init runs once per
 * name.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;

import java.util.HashMap;

public class CodeSet implements Component.InstanceName,Component.InstanceProperties{
  public static CodeSet getInstance(String name) {
      synchronized (_csMap) {
	  CodeSet cs = (CodeSet)_csMap.get(name);
	  if (cs == null) {
	      cs = new CodeSet();
	      cs.init(name);
	      _csMap.put(name, cs);
	  }
	  return cs;
      }
  }
  public static final IntProperty  idProperty = new IntProperty(CodeSet.class,"id");
  private static HashMap _csMap = new HashMap();
  private PropertyMap _props;
  private String _name;
  private int _id;

  public String getInstanceName() { return _name; }
  public PropertyMap getInstanceProperties() { return _props; }

  public int getId() { return _id; }

  /**
   * _props is set before idProperty.getInt(this) and cleared afterwards, so getInstanceProperties
   * returns null once init finishes.
   */
  protected void init(String name) {
    _name = name;
    _props = Repository.getInstance().getProperties(CodeSet.class, name);
    _id = idProperty.getInt(this);
    _props = null;
  }
}
