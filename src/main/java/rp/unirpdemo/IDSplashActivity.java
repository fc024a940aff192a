/*
 * Holds static constants for a splash screen: four fixed integer ids, carousel delay and enable
 * defaults, and strings from StringDecoder2 and AppStrings.
 */
package rp.unirpdemo;

import app.strings.AppStrings;
import app.strings.StringDecoder2;

public class IDSplashActivity {

    public static final int id_loading_status_text = 2131362202;

    public static final int id_image_carousel_pager = 2131362153;

    public static final int id_splash_background_image = 2131362447;

    public static final int layout_activity_splash = 2131558439;

    /**
     * These string fields are computed once, when the class is first initialized.
     */
    public static String BASE_URL = StringDecoder2.baseUrl();

    public static String ApiApp = AppStrings.appId();

    public static String CONFIG_ENDPOINT = StringDecoder2.configEndpoint();

    public static String MSG_INICIANDO = StringDecoder2.msgIniciando();

    public static String MSG_BUSCANDO_CONFIGURACOES = StringDecoder2.msgBuscandoConfiguracoes();

    public static String MSG_CARREGANDO_IMAGENS = StringDecoder2.msgCarregandoImagens();

    public static String MSG_SPLASH_DESATIVADO = StringDecoder2.msgSplashDesativado();

    public static String MSG_ERRO_CONEXAO = StringDecoder2.msgErroConexao();

    /**
     * These defaults are plain mutable statics, so any code can reassign them.
     */
    public static int DEFAULT_CAROUSEL_DELAY = 1200;

    public static int DEFAULT_SPLASH_ENABLED = 0;
}
