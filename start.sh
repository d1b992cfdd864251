#!/usr/bin/env bash
# Starts the app: the backend stand-in (stubs/) on this machine, then the app from its launcher activity under
# Robolectric, printing the screen it reaches. Port: FMS_BACKEND_PORT (default 18080).
set -euo pipefail
cd "$(dirname "$0")"
port="${FMS_BACKEND_PORT:-18080}"
mvn -B -q compile -pl stubs -am
gson="$(ls ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar)"
java -cp "stubs/target/classes:$gson" stubs.backend.BackendServer "$port" &
backend=$!
trap 'kill $backend' EXIT
mvn -B -q test -pl app -am -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dfms.base.url="http://127.0.0.1:$port/" -DtrimStackTrace=false | grep -v '^\[Robolectric\]' || true
