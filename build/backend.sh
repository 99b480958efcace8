#!/usr/bin/env bash
# Starts the stand-in backend (stubs/backend) alone, without building the app:
#   build/backend.sh [--port 8989] [--data FILE]
# It compiles stubs/backend with javac against the gson jar that Maven resolves, then runs
# stubs.backend.BackendServer on 127.0.0.1 (the port also from -Dbackend.port via JAVA_OPTS).
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
out="${BACKEND_OUT:-$root/target/backend}"
mkdir -p "$out/classes"
if [ ! -s "$out/gson.txt" ]; then
  mvn -B -q -Dstyle.color=never -f "$root/pom.xml" dependency:build-classpath -DincludeArtifactIds=gson -Dmdep.outputFile="$out/gson.txt" >&2
fi
gson="$(cat "$out/gson.txt")"
javac -nowarn -d "$out/classes" -cp "$gson" $(find "$root/stubs/backend" -name '*.java' -not -path '*/resources/*')
exec java ${JAVA_OPTS:-} -Djava.awt.headless=true -cp "$out/classes:$root/stubs/backend/resources:$gson" stubs.backend.BackendServer "$@"
