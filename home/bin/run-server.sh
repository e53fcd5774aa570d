#!/bin/sh
# run-server.sh [-x1] [name] [options]; starts the server (ApplicationServer, instance name or default),
# and starts it again while it exits with EXIT_SERVER_RESTART (8). The class path is taken from CLASSPATH.
DJC_HOME=`cd "\`dirname "$0"\`/.." && pwd`
JAVA=java
if [ -n "$JAVA_HOME" ]; then JAVA="$JAVA_HOME/bin/java"; fi
n=$#
while [ $n -gt 0 ]; do
  a="$1"; shift; n=`expr $n - 1`
  if [ "$a" != "-x1" ]; then set -- "$@" "$a"; fi
done
while true; do
  "$JAVA" -Ddjc.home="$DJC_HOME" -cp "$DJC_HOME/genfiles/java/classes:$CLASSPATH" \
    com.sybase.djc.bootstrap.StartApplication com.sybase.djc.server.ApplicationServer "$@"
  STATUS=$?
  if [ $STATUS -ne 8 ]; then exit $STATUS; fi
done
