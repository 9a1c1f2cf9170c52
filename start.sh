#!/usr/bin/env bash
# The start command: runs the app as Robolectric hosts it (see README.md).
#   bash start.sh [link]     link: an optional URI handed to the launcher activity as a VIEW intent's data
set -euo pipefail
cd "$(dirname "$0")"
args=(-q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false)
if [ $# -ge 1 ]; then args+=("-Dstart.link=$1"); fi
exec mvn "${args[@]}"
