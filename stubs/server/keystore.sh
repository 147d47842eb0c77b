#!/usr/bin/env bash
# Makes the backend stand-in's TLS key and certificate (for 127.0.0.1 / localhost) with keytool, and a trust store
# holding that certificate for the app's JVM (javax.net.ssl.trustStore). Usage: keystore.sh <output dir>.
# Run by the build in generate-sources; kept once made. Password of both stores: changeit.
set -euo pipefail
out="$1"; mkdir -p "$out"
if [ ! -f "$out/truststore.p12" ]; then
  rm -f "$out/server.p12" "$out/server.cer"
  keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=127.0.0.1" \
    -ext "SAN=ip:127.0.0.1,dns:localhost" -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit
  keytool -exportcert -alias server -keystore "$out/server.p12" -storepass changeit -file "$out/server.cer"
  keytool -importcert -noprompt -alias server -file "$out/server.cer" -storetype PKCS12 \
    -keystore "$out/truststore.p12" -storepass changeit
fi
