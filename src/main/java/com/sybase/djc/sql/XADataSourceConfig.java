/*
 * Configures the javax.sql.DataSource passed to init.
 */
package com.sybase.djc.sql;

public interface XADataSourceConfig {

 public void init(javax.sql.DataSource xads);
}
