#!/usr/bin/env bash
# Starts the mod on the stand-in host: ./run.sh server|integrated|client|data  (server and integrated read console lines on stdin)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -ntp -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -cp "target/classes:$(cat target/classpath.txt)" net.minecraftforge.fml.loading.StandInMain "$@"
