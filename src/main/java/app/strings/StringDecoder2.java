package app.strings;

/** The texts that the app's code once decoded at run time. */
public class StringDecoder2 {

    /** The backend's splash config; the system property unirp.backend points it at another host (the stub server). */
    public static String baseUrl() {
        return System.getProperty("unirp.backend", "https://backend.example") + "/app.php";
    }

    public static String configEndpoint() {
        return "splash";
    }

    public static String msgIniciando() {
        return "Iniciando...";
    }

    public static String msgBuscandoConfiguracoes() {
        return "Buscando configura\u00e7\u00f5es...";
    }

    public static String msgCarregandoImagens() {
        return "Carregando imagens...";
    }

    public static String msgSplashDesativado() {
        return "Iniciando aplicativo...";
    }

    public static String msgErroConexao() {
        return "Erro de conex\u00e3o...";
    }
}
