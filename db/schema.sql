CREATE DATABASE IF NOT EXISTS ucinci_test;
USE ucinci_test;
CREATE TABLE IF NOT EXISTS worker (id INT PRIMARY KEY, name VARCHAR(100), last_name VARCHAR(100));
CREATE TABLE IF NOT EXISTS dnevni_ucinak (id INT PRIMARY KEY, ime_radnika VARCHAR(1000));
CREATE TABLE IF NOT EXISTS production_workers (production_id INT, workers_id INT);
