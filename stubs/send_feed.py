#!/usr/bin/env python3
"""Sends a NavViewer feed file to the native stand-in (NavViewer.c), UDP 127.0.0.1.

usage: python3 stubs/send_feed.py FEEDFILE [--port N] [--repeat SECONDS] [--whole]

Each non-empty line that does not start with '#' goes out as one datagram (or, with --whole,
all of them in one). --repeat sends the file again every second for that many seconds, so the
values are there whenever the app starts its receiver.
"""
import argparse
import os
import socket
import time

ap = argparse.ArgumentParser(description="send a NavViewer feed file to 127.0.0.1")
ap.add_argument("feed")
ap.add_argument("--port", type=int, default=int(os.environ.get("NAVVIEWER_FEED_PORT", "10110")))
ap.add_argument("--repeat", type=float, default=0, metavar="SECONDS")
ap.add_argument("--whole", action="store_true", help="send the whole file as one datagram")
args = ap.parse_args()

with open(args.feed) as f:
    lines = [l.strip() for l in f if l.strip() and not l.strip().startswith("#")]
datagrams = ["\n".join(lines)] if args.whole else lines

sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
end = time.monotonic() + args.repeat
while True:
    for d in datagrams:
        sock.sendto(d.encode(), ("127.0.0.1", args.port))
    if time.monotonic() >= end:
        break
    time.sleep(1)
