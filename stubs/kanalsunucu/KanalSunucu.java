// Yer tutucu: canlı TV kanal sunucusunun (jsoncanlitv.php) yerine geçen küçük, çalışan sunucu.
// 127.0.0.1:443'te HTTPS ile dinler (/etc/hosts'taki "127.0.0.1 canlitv.example" satırı uygulamayı buraya getirir).
// Sertifikası, yoksa keytool ile yapılan, canlitv.example adına kendinden imzalı target/kanalsunucu.p12'dir;
// testlerin JVM'i ona güvenir (pom.xml'de javax.net.ssl.trustStore).
// kanallar.tsv'den (UTF-8, her satır: kat, kanal, klink, resimlink; sekmeyle ayrılmış) istenen kategorinin
// kanallarını sıralarıyla JSON dizisi olarak döndürür ve resimlink'lerin adını verdiği logolar/ dosyalarını sunar.
// Başlatma (projenin kökünden): java stubs/kanalsunucu/KanalSunucu.java
package kanalsunucu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class KanalSunucu
{
	static final Path KLASOR = Paths.get("stubs", "kanalsunucu");
	static final Path ANAHTARLIK = Paths.get("target", "kanalsunucu.p12");
	static final char[] PAROLA = "kanalsunucu".toCharArray();

	public static void main(String[] args) throws Exception
	{
		baslat();
		System.out.println("Kanal sunucusu https://127.0.0.1:443'te çalışıyor.");
	}

	public static HttpServer baslat() throws Exception
	{
		if (!Files.exists(ANAHTARLIK))
		{
			Files.createDirectories(ANAHTARLIK.getParent());
			new ProcessBuilder("keytool", "-genkeypair", "-keystore", ANAHTARLIK.toString(), "-storepass", new String(PAROLA),
				"-alias", "kanalsunucu", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=canlitv.example",
				"-ext", "SAN=dns:canlitv.example").inheritIO().start().waitFor();
		}
		KeyStore anahtarlik = KeyStore.getInstance("PKCS12");
		try (InputStream giris = Files.newInputStream(ANAHTARLIK))
		{
			anahtarlik.load(giris, PAROLA);
		}
		KeyManagerFactory anahtarlar = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		anahtarlar.init(anahtarlik, PAROLA);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(anahtarlar.getKeyManagers(), null, null);
		HttpsServer sunucu = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		sunucu.setHttpsConfigurator(new HttpsConfigurator(tls));
		sunucu.createContext("/jsoncanlitv.php", istek -> {
			String kat = null;
			String sorgu = istek.getRequestURI().getRawQuery();
			for (String parca : sorgu == null ? new String[0] : sorgu.split("&"))
				if (parca.startsWith("kat="))
					kat = URLDecoder.decode(parca.substring(4), UTF_8);
			StringBuilder json = new StringBuilder("[");
			for (String satir : Files.readAllLines(KLASOR.resolve("kanallar.tsv"), UTF_8))
			{
				String[] alan = satir.split("\t");
				if (alan.length == 4 && alan[0].equals(kat))
				{
					if (json.length() > 1)
						json.append(',');
					json.append("{\"kanal\":").append(metin(alan[1])).append(",\"klink\":").append(metin(alan[2]))
						.append(",\"resimlink\":").append(metin(alan[3])).append('}');
				}
			}
			gonder(istek, "application/json; charset=utf-8", json.append(']').toString().getBytes(UTF_8));
		});
		sunucu.createContext("/logolar/", istek -> {
			Path dosya = KLASOR.resolve("logolar").resolve(Paths.get(istek.getRequestURI().getPath()).getFileName());
			if (Files.isRegularFile(dosya))
				gonder(istek, "image/png", Files.readAllBytes(dosya));
			else
			{
				istek.sendResponseHeaders(404, -1);
				istek.close();
			}
		});
		sunucu.start();
		return sunucu;
	}

	static String metin(String deger)
	{
		return "\"" + deger.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void gonder(HttpExchange istek, String tur, byte[] govde) throws IOException
	{
		istek.getResponseHeaders().set("Content-Type", tur);
		istek.sendResponseHeaders(200, govde.length);
		try (OutputStream cikis = istek.getResponseBody())
		{
			cikis.write(govde);
		}
	}
}
