#!/bin/sh
# Starts the stub content server alone (port from $1, default 8081) and prints the profile.server value to use.
cd "$(dirname "$0")/../.." || exit 1
[ -f target/classes/server/ContentServer.class ] || mvn -q -B compile || exit 1
exec java -cp target/classes server.ContentServer "${1:-8081}"
