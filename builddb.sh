#!/bin/sh
# Builds the PostgreSQL databases radar3 (001_base) and vendor (002_vendor) afresh from the
# project's SQL files, in file-name order: the schema and reference rows under src/main/sql,
# then, with the argument "test", the rows the tests expect under src/test/sql. A second
# argument (radar3 or vendor) builds only that database.
set -e
cd "$(dirname "$0")"
export PGOPTIONS="--client-min-messages=warning"
PSQL="psql -h ${PGHOST:-localhost} -U ${PGUSER:-postgres} -v ON_ERROR_STOP=1 -q"
for pair in radar3:001_base vendor:002_vendor; do
    db=${pair%%:*}; module=${pair#*:}
    [ -n "${2:-}" ] && [ "$2" != "$db" ] && continue
    $PSQL -d postgres -c "DROP DATABASE IF EXISTS $db WITH (FORCE)" -c "CREATE DATABASE $db"
    for f in $module/src/main/sql/*.sql; do [ -f "$f" ] || continue; $PSQL -d $db -f "$f"; done
    if [ "${1:-}" = test ]; then
        for f in $module/src/test/sql/*.sql; do [ -f "$f" ] || continue; $PSQL -d $db -f "$f"; done
    fi
done
echo "Databases radar3 and vendor built."
