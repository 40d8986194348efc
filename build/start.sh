#!/usr/bin/env bash
# The app's start: builds if needed, starts the back-end stand-in on 127.0.0.1, then starts the app
# under Robolectric and replays a file of user actions (see README.md), printing each screen.
# usage: build/start.sh [ACTIONS_FILE]   (default examples/login.actions)
# The app's stderr (what libraries and Robolectric print there) goes to target/app.log, the back
# end's console to target/server.log.
set -euo pipefail
cd "$(dirname "$0")/.."
ACTIONS=$(realpath "${1:-examples/login.actions}")
PORT=${PORT:-8080}
if [ ! -f target/start.classpath ] || [ -n "$(find src stubs build pom.xml -newer target/start.classpath -print -quit)" ]; then
  mvn -B -q -Dstyle.color=never -DskipTests test-compile
fi
CP="target/test-classes:target/classes:$(cat target/start.classpath)"
LOG=target/server.log
java -cp "$CP" server.BackendServer --port "$PORT" > "$LOG" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 100); do grep -q "listening" "$LOG" && break; sleep 0.1; done
echo "back-end stand-in: $(head -1 "$LOG")"
java -Dapi.base.url="http://127.0.0.1:$PORT/" -Dtelemetry.url="ws://127.0.0.1:$((PORT + 1))/api/ws/plugins/telemetry" -Dactions="$ACTIONS" -Dserver.log="$LOG" \
  -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$CP" org.junit.runner.JUnitCore com.rentefen.ticketapp.host.AppStart \
  2> target/app.log | grep -v "^JUnit version\|^Time:\|^OK (\|^\.$\|^$"
