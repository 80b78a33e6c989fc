#!/bin/bash
# Installs and starts MariaDB and Firebird 3 on this machine, and creates the two databases that
# the program opens. Run as root; safe to run twice. The passwords match .mvn/maven.config.
set -euo pipefail
cd "$(dirname "$0")"
export DEBIAN_FRONTEND=noninteractive
apt-get update
apt-get install -y mariadb-server firebird3.0-server firebird3.0-utils

service mariadb start
mysql -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('ucinci') OR unix_socket"
mysql < schema.sql

service firebird3.0 start
for i in $(seq 30); do (exec 3<>/dev/tcp/localhost/3050) 2>/dev/null && break; sleep 1; done
. /etc/firebird/3.0/SYSDBA.password
DB=/var/lib/firebird/3.0/data/UCINCIBANE.GDB
FDB=localhost:$DB
if [ ! -e "$DB" ]; then
    echo "CREATE DATABASE '$FDB' USER 'SYSDBA' PASSWORD '$ISC_PASSWORD';" | isql-fb -q
fi
echo "ALTER USER SYSDBA PASSWORD 'masterkey';" | isql-fb -q -user SYSDBA -password "$ISC_PASSWORD" "$FDB"
sed -i 's/^ISC_PASSWORD=.*/ISC_PASSWORD="masterkey"/' /etc/firebird/3.0/SYSDBA.password
