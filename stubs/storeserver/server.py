#!/usr/bin/env python3
"""Stands in for the store's resource server (the API host behind ApiClient.getStaticApiBaseUrl),
which cannot be reached here. Serves on 127.0.0.1 only:

  GET /<list>          a resource list, in the form the app parses (config.AdConfigManager):
                       /stickers /backgrounds /fonts /tags /banners /recommend_feeds
                       /image_search /posters, the editor's /frames, /light_fx/list,
                       /double_expose/list and /watermark/<basic|bubble|festival|social|time>
                       (lists/<name>.json, "/" as "_"; the query string is ignored); any other
                       list path answers {"items": []}
  GET /background_items?label=  /sticker_items?label=  /posters_search?label=
  GET /image_search?keyword=
                       resource search: the groups (posters, online images) of the list above
                       whose guid, names, subject or tags hold every word of the query (a word
                       matches the start of one of theirs, case aside); a background or sticker
                       group answers with one entry a piece, each carrying its group
  POST <any path>      usage reports (material/track): acknowledged with {"code": 0}
  GET /files/<path>    the files those lists name: group zips (sticker/, background/), their
                       thumbnails and banners (thumb/), font files (font/), light effect and
                       double exposure images (the "file" of a category's "single_items"), frame
                       zips (frame/: frame.json, the frame's "pictures", with one PNG per picture)

Images and zips are made at start from the lists themselves: each group zip holds one small PNG
per name in the group's "items" (a ".svg" name: one rounded rectangle; a ".ttf" name: the font
below), and an item's "info" as info.json (a text watermark's). Fonts are served from a TrueType
file of this machine (DejaVuSans) when there is one.

Start:  python3 stubs/storeserver/server.py [--port 8766]
Point the app at it: system property or "main" preference store_server_url =
http://127.0.0.1:8766/ (read by ApiClient.getStaticApiBaseUrl / getApiBaseUrl).
"""

import argparse
import io
import json
import os
import struct
import urllib.parse
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
LISTS = os.path.join(HERE, "lists")
FONT_CANDIDATES = [
    "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
    "/usr/share/fonts/TTF/DejaVuSans.ttf",
]


def png(width, height, rgb):
    """A plain one-colour PNG."""
    raw = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))

    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)

    header = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


SVG = ('<svg xmlns="http://www.w3.org/2000/svg" width="400" height="160">'
       '<rect width="400" height="160" rx="24" fill="#%02x%02x%02x"/></svg>')


def colour(name):
    seed = zlib.crc32(name.encode())
    return (64 + seed % 160, 64 + (seed >> 8) % 160, 64 + (seed >> 16) % 160)


def font():
    for candidate in FONT_CANDIDATES:
        if os.path.isfile(candidate):
            return open(candidate, "rb").read()
    return b""


def load_list(name):
    path = os.path.join(LISTS, name + ".json")
    if not os.path.isfile(path):
        return None
    with open(path, encoding="utf-8") as f:
        return f.read()


SEARCHES = {"background_items": ("backgrounds", "label", "background_info"),
            "sticker_items": ("stickers", "label", "sticker_info"),
            "posters_search": ("posters", "label", None),
            "image_search": ("image_search", "keyword", None)}


def search(path, query):
    """The answer to a resource search: the list's entries that match every word of the query."""
    name, key, info = SEARCHES[path]
    data = json.loads(load_list(name))
    words = " ".join(query.get(key, [])).lower().split()
    found = []
    for item in data.get("items", []):
        text = " ".join([str(item.get(k, "")) for k in ("guid", "nick", "nick_sub", "subt", "name", "image_id")]
                        + item.get("tags", []) + [str(label) for label in item.get("labels", [])])
        own = text.lower().replace("_", " ").split()
        if words and all(any(word.startswith(w) for word in own) for w in words):
            found.append(item)
    if info:
        found = [{"name": piece, "item_thumb_url": item["path"][:-len(".zip")] + "/" + piece,
                  "is_pro": item.get("is_lock", False), info: dict(item, child_path=item["items"])}
                 for item in found for piece in item["items"]]
    return json.dumps({"base_url": data.get("base_url", "{FILES}"), "items": found})


def build_files():
    """Maps file paths (relative to /files/) to their bytes, from what the lists name."""
    files = {}
    for name in os.listdir(LISTS):
        data = json.loads(open(os.path.join(LISTS, name), encoding="utf-8").read())
        for item in data.get("items", []):
            for key in ("url_banner", "url_big_thumb", "url_small_thumb", "thumb", "image_url", "thumbnail_url"):
                if item.get(key):
                    files[item[key].replace("{FILES}", "")] = png(96, 96, colour(item[key]))
            path = item.get("path", "")
            if path.endswith(".zip"):
                buf = io.BytesIO()
                with zipfile.ZipFile(buf, "w") as z:
                    if item.get("info"):
                        z.writestr("info.json", json.dumps(item["info"]))
                    for child in item.get("items", []):
                        if child.endswith(".svg"):
                            z.writestr(child, SVG % colour(child))
                        elif child.endswith(".ttf"):
                            z.writestr(child, font())
                        else:
                            z.writestr(child, png(256, 256, colour(child)))
                            files[path[:-len(".zip")] + "/" + child] = png(256, 256, colour(child))
                files[path] = buf.getvalue()
            elif path.endswith(".ttf"):
                files[path] = font()
        for category in (data.get("data") or {}).get("items", []):
            for single in category.get("single_items", []):
                for key in ("thumb", "file"):
                    if single.get(key):
                        files[single[key]] = png(256 if key == "file" else 96, 256 if key == "file" else 96,
                                                 colour(single[key]))
        for group in data.get("groups", []):
            if group.get("group_thumb_url"):
                files[group["group_thumb_url"]] = png(96, 96, colour(group["group_thumb_url"]))
        for item in data.get("items", []):
            if item.get("zip_url"):
                buf = io.BytesIO()
                with zipfile.ZipFile(buf, "w") as z:
                    z.writestr("frame.json", json.dumps({"pictures": item.get("pictures", [])}))
                    for picture in item.get("pictures", []):
                        z.writestr(picture["path"], png(64, 64, colour(picture["path"])))
                files[item["zip_url"]] = buf.getvalue()
                files[item["thumb_url"]] = png(96, 96, colour(item["thumb_url"]))
    return files


class Handler(BaseHTTPRequestHandler):
    files = {}

    def do_GET(self):
        path = urllib.parse.unquote(self.path.split("?", 1)[0]).strip("/")
        if path.startswith("files/"):
            body = self.files.get(path[len("files/"):].lstrip("/"))
            if body is None:
                self.send_error(404)
                return
            kind = "application/zip" if path.endswith(".zip") else (
                "font/ttf" if path.endswith(".ttf") else "image/png")
            self.reply(body, kind)
            return
        if path in SEARCHES:
            text = search(path, urllib.parse.parse_qs(urllib.parse.urlsplit(self.path).query))
        else:
            text = load_list(path.replace("/", "_")) if path else None
        if text is None:
            text = '{"items": []}'
        files_url = "http://%s:%d/files/" % self.server.server_address[:2]
        self.reply(text.replace("{FILES}", files_url).encode("utf-8"), "application/json")

    def do_POST(self):
        """Usage reports (material/track...): read and acknowledged; nothing is kept."""
        length = int(self.headers.get("Content-Length") or 0)
        self.rfile.read(length)
        self.reply(b'{"code": 0}', "application/json")

    def reply(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="local stand-in for the store resource server")
    parser.add_argument("--port", type=int, default=8766)
    args = parser.parse_args()
    Handler.files = build_files()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("store server on http://127.0.0.1:%d/" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
