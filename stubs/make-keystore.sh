#!/bin/sh
# Makes the TLS key of the stand-in server (StubServer) at $1 (default target/stub-tls.p12) unless it
# exists: RSA 2048, PKCS12, password changeit, CN=localhost, with every name in stubs/hosts and
# 127.0.0.1 as subject alternative names. The same file is the test JVM's javax.net.ssl.trustStore.
set -e
out=${1:-target/stub-tls.p12}
[ -e "$out" ] && exit 0
dir=$(dirname "$0")
san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$dir/hosts")ip:127.0.0.1
mkdir -p "$(dirname "$out")"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -storetype PKCS12 -keystore "$out" \
    -storepass changeit -keypass changeit -dname CN=localhost -validity 36500 -ext "SAN=$san" -noprompt
