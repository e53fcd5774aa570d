#!/bin/sh
# undeploy.sh [-x1] entity [-quiet] [-verbose]; the class path is taken from CLASSPATH.
DJC_HOME=`cd "\`dirname "$0"\`/.." && pwd`
JAVA=java
if [ -n "$JAVA_HOME" ]; then JAVA="$JAVA_HOME/bin/java"; fi
exec "$JAVA" -Ddjc.home="$DJC_HOME" -cp "$DJC_HOME/genfiles/java/classes:$CLASSPATH" \
  com.sybase.djc.bootstrap.StartApplication com.sybase.djc.deploy.UndeployTool default "$@"
