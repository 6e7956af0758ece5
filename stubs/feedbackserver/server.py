#!/usr/bin/env python3
"""Stands in for the support desk that feedback is sent to (Freshdesk's ticket API, which
common.FreshDeskParams posts to), which cannot be reached here. Serves on 127.0.0.1 only:

  POST /api/v2/tickets   a feedback report as multipart form data (subject, description,
                         email / phone / name, product_id, attachments[]); it is recorded and
                         answered with 201 and the ticket's id
  GET  /tickets          every ticket recorded so far, as a JSON list

Each ticket is appended, as one JSON line, to the record file (--record, default
feedback-tickets.jsonl in the current folder): its fields, the names and sizes of its
attachments and the basic-auth user (the api key).

Start:  python3 stubs/feedbackserver/server.py [--port 8767] [--record FILE]
Point the app at it: "main" preference or system property feedback_server_url =
http://127.0.0.1:8767 (read by MainApplication into the app config's feedback settings).
"""

import argparse
import base64
from email.parser import BytesParser
from email.policy import default as default_policy
import json
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LOCK = threading.Lock()
TICKETS = []


class Handler(BaseHTTPRequestHandler):
    record = "feedback-tickets.jsonl"

    def _send(self, code, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path.rstrip("/") == "/tickets":
            with LOCK:
                self._send(200, TICKETS)
        else:
            self._send(404, {"error": "not found"})

    def do_POST(self):
        if self.path.split("?")[0].rstrip("/") != "/api/v2/tickets":
            self._send(404, {"error": "not found"})
            return
        body = self.rfile.read(int(self.headers.get("Content-Length", "0")))
        head = ("Content-Type: " + self.headers.get("Content-Type", "") + "\r\n\r\n").encode("utf-8")
        message = BytesParser(policy=default_policy).parsebytes(head + body)
        ticket = {}
        attachments = []
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            if part.get_filename():
                attachments.append({"name": part.get_filename(), "size": len(data)})
            elif name:
                ticket[name] = data.decode("utf-8", "replace")
        ticket["attachments"] = attachments
        auth = self.headers.get("Authorization", "")
        if auth.startswith("Basic "):
            ticket["api_key"] = base64.b64decode(auth[6:]).decode("utf-8", "replace").split(":")[0]
        if not ticket.get("description"):
            self._send(400, {"error": "description is required"})
            return
        with LOCK:
            ticket["id"] = len(TICKETS) + 1
            TICKETS.append(ticket)
            with open(self.record, "a", encoding="utf-8") as out:
                out.write(json.dumps(ticket) + "\n")
        self._send(201, {"id": ticket["id"]})

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8767)
    parser.add_argument("--record", default="feedback-tickets.jsonl")
    args = parser.parse_args()
    Handler.record = args.record
    ThreadingHTTPServer(("127.0.0.1", args.port), Handler).serve_forever()


if __name__ == "__main__":
    main()
