#!/bin/sh
# set-admin-password.sh [newPassword [oldPassword]]; sets the password of admin@system, prompting for what is
# not given (the old one only if a password is set). The class path is taken from CLASSPATH.
DJC_HOME=`cd "\`dirname "$0"\`/.." && pwd`
JAVA=java
if [ -n "$JAVA_HOME" ]; then JAVA="$JAVA_HOME/bin/java"; fi
exec "$JAVA" -Ddjc.home="$DJC_HOME" -cp "$DJC_HOME/genfiles/java/classes:$CLASSPATH" \
  com.sybase.djc.security.SetPassword admin@system "$@"
