#!/bin/sh
# deploy.sh [-x1] [-acp path] [options] module; the class path is taken from CLASSPATH, -acp appends to it.
DJC_HOME=`cd "\`dirname "$0"\`/.." && pwd`
JAVA=java
if [ -n "$JAVA_HOME" ]; then JAVA="$JAVA_HOME/bin/java"; fi
ACP=
n=$#
while [ $n -gt 0 ]; do
  a="$1"; shift; n=`expr $n - 1`
  if [ "$a" = "-acp" ] && [ $n -gt 0 ]; then ACP="$ACP:$1"; shift; n=`expr $n - 1`; else set -- "$@" "$a"; fi
done
exec "$JAVA" -Ddjc.home="$DJC_HOME" -cp "$DJC_HOME/genfiles/java/classes:$CLASSPATH$ACP" \
  com.sybase.djc.bootstrap.StartApplication com.sybase.djc.deploy.DeployTool default "$@"
