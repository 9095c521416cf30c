# Stand-in for the OCR service: tesseract reads the posted {"image": base64}; port 8866 by default.
import base64, json, subprocess, sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            image = base64.b64decode(json.loads(self.rfile.read(int(self.headers["Content-Length"])))["image"])
            out = subprocess.run(["tesseract", "-", "-", "-l", "chi_sim+eng"], input=image, capture_output=True, check=True)
            lines = [{"text": t} for t in out.stdout.decode().split("\n") if t.strip()]
            answer = {"code": 0, "result": {"code": 0, "resultData": lines}}
        except Exception as e:
            answer = {"code": 1, "msg": str(e)}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answer).encode())


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8866), Handler).serve_forever()
