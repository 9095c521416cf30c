# Stand-in for the OCR service: Debian's tesseract (chi_sim+eng) reads each posted image.
# POST {"image": base64} -> {"code": 0, "result": {"code": 0, "resultData": [{"text": line}]}}
# Start: python3 stubs/ocr_server.py [port]; 8866 by default, as R.string.ocr_url says.
import base64, json, subprocess, sys, tempfile
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
            with tempfile.NamedTemporaryFile() as image:
                image.write(base64.b64decode(body["image"]))
                image.flush()
                out = subprocess.run(["tesseract", image.name, "stdout", "-l", "chi_sim+eng"],
                                     capture_output=True, text=True, check=True).stdout
            lines = [{"text": line.strip()} for line in out.splitlines() if line.strip()]
            answer = {"code": 0, "result": {"code": 0, "resultData": lines}}
        except Exception as e:
            answer = {"code": 1, "msg": str(e)}
        data = json.dumps(answer, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.end_headers()
        self.wfile.write(data)


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8866), Handler).serve_forever()
