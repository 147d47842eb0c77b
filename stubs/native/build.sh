#!/usr/bin/env bash
# Builds the JNI stand-ins for the app's native key libraries (libnetkeys.so, libbraviaKeys.so) with gcc for this
# machine's architecture. Usage: build.sh <output dir> <settings file>. Run by the build in generate-sources.
set -euo pipefail
out="$1"; settings="$2"; src="$(dirname "$0")"
jdk_include="$(dirname "$(readlink -f "$(which javac)")")/../include"
mkdir -p "$out"
for lib in netkeys braviaKeys; do
  if [ ! -f "$out/lib$lib.so" ] || [ "$src/$lib.c" -nt "$out/lib$lib.so" ] || [ "$src/stub_settings.h" -nt "$out/lib$lib.so" ] \
      || [ "$0" -nt "$out/lib$lib.so" ] || ! grep -qF "$settings" "$out/lib$lib.so"; then
    gcc -shared -fPIC -O2 -Wall -I"$jdk_include" -I"$jdk_include/linux" -DSETTINGS_FILE="\"$settings\"" \
      -o "$out/lib$lib.so" "$src/$lib.c"
  fi
done
