#!/usr/bin/env bash
# Stand-in for the sensor board, a device that is not rebuilt: socat makes a virtual serial port,
# a pseudo-terminal linked at /dev/ttyUSB0 (or at the path given as the first argument), joined to
# this script's standard input and output. Each line typed here, such as T:23.5,H:45.2; reaches
# Wg-APP as a line from the board; all that Wg-APP sends (LON, LOFF) comes out here.
# Making the link under /dev needs root.
exec socat pty,raw,echo=0,link="${1:-/dev/ttyUSB0}" STDIO
