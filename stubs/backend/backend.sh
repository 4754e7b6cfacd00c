#!/bin/bash
# Backend stand-in for the app's servers (listings/service/api-host/portal/images .example): a plain JDK HTTP(S) server
# in its own JVM, serving the app's requests from stubs/backend/data. The app's URLs stay as written; the test JVM is
# pointed at this machine by a hosts file (-Djdk.net.hosts.file) and trusts the stand-in's self-signed certificate
# through a trust store, both made here.
# Usage: backend.sh prepare|run|wait <target dir> <ip> <maven repository>
#   prepare: certificate (SAN = the HTTPS hosts), trust store, hosts file, compile to <target>/backend/classes
#   run:     serve HTTPS on <ip>:443 and HTTP on <ip>:80 (root needed for both ports) until killed
#   wait:    wait until the server answers
set -euo pipefail
CMD=$1 T=$2/backend IP=$3 REPO=$4
GSON=$REPO/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar
HTTPS_HOSTS="listings.example service.example api-host.example portal.example"
PW=changeit
case "$CMD" in
  prepare)
    mkdir -p "$T/classes"
    if [ ! -f "$T/trust.p12" ]; then
      rm -f "$T/server.p12"
      san=$(printf 'dns:%s,' $HTTPS_HOSTS); san=${san%,}
      keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend -ext "SAN=$san" \
        -keystore "$T/server.p12" -storetype PKCS12 -storepass $PW -keypass $PW >/dev/null 2>&1
      keytool -exportcert -alias backend -keystore "$T/server.p12" -storepass $PW -file "$T/server.cer" >/dev/null 2>&1
      keytool -importcert -noprompt -alias backend -file "$T/server.cer" -keystore "$T/trust.p12" -storetype PKCS12 \
        -storepass $PW >/dev/null 2>&1
    fi
    printf '127.0.0.1 localhost\n%s %s images.example\n' "$IP" "$HTTPS_HOSTS" > "$T/hosts"
    javac -nowarn -encoding UTF-8 -cp "$GSON" -d "$T/classes" $(find stubs/backend -name '*.java')
    ;;
  run)
    exec java -cp "$T/classes:$GSON" backend.Backend "$IP" stubs/backend/data "$T/server.p12" $PW
    ;;
  wait)
    for _ in $(seq 1 100); do
      if (exec 3<>"/dev/tcp/$IP/80") 2>/dev/null; then exit 0; fi
      sleep 0.2
    done
    echo "backend stand-in did not start on $IP" >&2; exit 1
    ;;
esac
