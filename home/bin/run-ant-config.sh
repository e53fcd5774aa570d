#!/bin/sh
# run-ant-config.sh target config [target...] [-quiet] [-verbose] [-Dname=value...]
# Runs the targets of config/<config>.xml with Ant; the class path is taken from CLASSPATH.
DJC_HOME=`cd "\`dirname "$0"\`/.." && pwd`
JAVA=java
if [ -n "$JAVA_HOME" ]; then JAVA="$JAVA_HOME/bin/java"; fi
JVM_ARGS=
ANT_ARGS=
TARGETS=
CONFIG=
for ARG in "$@"; do
  case "$ARG" in
    -x1) ;;
    -quiet|-verbose) ANT_ARGS="$ANT_ARGS $ARG" ;;
    -D*) JVM_ARGS="$JVM_ARGS $ARG" ;;
    *) if [ -n "$TARGETS" ] && [ -z "$CONFIG" ]; then CONFIG="$ARG"; else TARGETS="$TARGETS $ARG"; fi ;;
  esac
done
exec "$JAVA" -Ddjc.home="$DJC_HOME" $JVM_ARGS -cp "$DJC_HOME/genfiles/java/classes:$CLASSPATH" \
  org.apache.tools.ant.Main $ANT_ARGS -f "$DJC_HOME/config/$CONFIG.xml" $TARGETS
