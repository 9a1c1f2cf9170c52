#!/usr/bin/env bash
# The start command: runs the app as Robolectric hosts it (see README.md).
#   bash start.sh [--push JSON] [--open LINK] [link]
#     link:   an optional URI handed to the launcher activity as a VIEW intent's data
#     --push: a push ({"id","title","body","data":{}}) handed to it as the push_data extra
#     --open: once started, Flutter (played here) asks the app to open LINK's native screen
set -euo pipefail
cd "$(dirname "$0")"
args=(-q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false)
if [ "${1:-}" = "--push" ]; then args+=("-Dstart.push=$2"); shift 2; fi
if [ "${1:-}" = "--open" ]; then args+=("-Dstart.open=$2"); shift 2; fi
if [ $# -ge 1 ]; then args+=("-Dstart.link=$1"); fi
# Robolectric's native graphics (for the screenshot) exist for x86_64 Linux only; elsewhere it runs with legacy graphics.
case "$(uname -m)" in x86_64|amd64) args+=(-Drobolectric.graphicsMode=NATIVE) ;; esac
exec mvn "${args[@]}"
