#!/usr/bin/env python3
"""Stand-in for the app's two web APIs, its own servers, which cannot be reached here.

Listens on 127.0.0.1:18080, the port that R.string.is_MoreApps and R.string.is_apps_api name, and
answers the app's three calls from the JSON files beside it:
  POST /moreapps/app_ads         {"app_id": "3"}  the config of config.json for that app_id
  POST /apps/category_list       {}               the categories of categories.json
  POST /apps/category_details    {"cat_id": "1"}  the profiles of profiles.json with that cat_id
  GET  /images/<name>                             a picture of images/
An unknown app_id or cat_id gets ResponseCode 0 and a message.
"""
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = 18080


def load(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return json.load(f)


def refused(message):
    return {"ResponseCode": 0, "ResponseMsg": message}


def app_ads(request):
    config = load("config.json").get(str(request.get("app_id")))
    return config if config else refused("Unknown app_id")


def category_list(request):
    return {"ResponseCode": 1, "ResponseMsg": "Success", "data": load("categories.json")}


def category_details(request):
    cat_id = str(request.get("cat_id"))
    if cat_id not in [category["cat_id"] for category in load("categories.json")]:
        return refused("Unknown category")
    profiles = [p for p in load("profiles.json") if p["cat_id"] == cat_id]
    return {"ResponseCode": 1, "ResponseMsg": "Success", "data": profiles}


CALLS = {"/moreapps/app_ads": app_ads, "/apps/category_list": category_list,
         "/apps/category_details": category_details}


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        call = CALLS.get(self.path)
        if call is None:
            return self.send(404, b"not found", "text/plain")
        length = int(self.headers.get("Content-Length") or 0)
        request = json.loads(self.rfile.read(length) or b"{}")
        self.send(200, json.dumps(call(request)).encode("utf-8"), "application/json")

    def do_GET(self):
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "images", name)
        if not self.path.startswith("/images/") or not os.path.isfile(path):
            return self.send(404, b"not found", "text/plain")
        with open(path, "rb") as f:
            self.send(200, f.read(), "image/png")


if __name__ == "__main__":
    print(f"stand-in API server on http://127.0.0.1:{PORT}/", flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
