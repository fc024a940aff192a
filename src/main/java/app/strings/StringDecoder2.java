package app.strings;

/** The texts that the app's code once decoded at run time. */
public class StringDecoder2 {

    /** The backend's splash config. */
    public static String baseUrl() {
        return CharTable2.buildApiUrl("/app.php");
    }

    /** The licence server's key check, up to its first parameter; the system property unirp.licence points it elsewhere. */
    public static String licenceUrl() {
        return System.getProperty("unirp.licence", "https://licence.example/api.php") + "?mac=";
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

    public static String AkVGhˋʻˊᵎٴﹳᴵˎـˆˈᵔיٴᵢᐧٴˆᴵᵎEfSwc() {
        return "Espera pelos downloads interrompida: ";
    }

    public static String AtjCpˋٴˋיʼˋᴵᴵˉʻיˏﹳʽᵔـmMoJl() {
        return "cover";
    }

    public static String BCxiJﾞʻⁱᵢᐧⁱˑᵢᵢʽBuHvd() {
        return "Todos";
    }

    public static String BXEdMʼᴵﹶʽˎٴʽיـʻʿʾיˋˑיˈʾCFnwW() {
        return "tmdb";
    }

    public static String BitjrʾʽˉᵎˆˉˆˊᵢⁱˉˆKuRIb() {
        return "favorites";
    }

    public static String CCEnjʻᵔˊˎﾞˎיˆـʿˑˎRTGLz() {
        return "message";
    }

    public static String CFvazˏˏʾˑˑˑᐧᵎـﹳSaIck() {
        return "Status n\u00e3o encontrado no JSON de ";
    }

    public static String CgIxtˑˏʼᐧﹳﹳˊˎᵢـˆʼˋᵢʼʻﾞⁱTuFtj() {
        return "Todos";
    }

    public static String CpxeeʼʿᵔﾞﹶʿˑﾞˉˋᴵʼـᵢˊˑʽˆʼיLWLAE() {
        return "exp_date";
    }

    public static String CtPnTˈʻʻˏיᵔˑᵎיـˊᵔʼˉﹶᵎﹶhJRmi() {
        return "Erro ao converter exp_date: ";
    }

    public static String DHTuDˈﾞʼיˆٴʼʿˑʽˉˎⁱⁱʾfrtYT() {
        return "episodes";
    }

    public static String DLYQKˈʼٴﾞיᐧpSqGZ() {
        return ":";
    }

    public static String DcPKMיᵔʽⁱᐧˎˊᐧˋיʼﹳـˎʿʻﹳﾞᵎⁱwpHQo() {
        return "last_content_update";
    }

    public static String DfrNFˑᵎﹶיˆˉᐧᵎᐧˋʼﹶˎٴWwOpT() {
        return "categorias vazias/nulas";
    }

    public static String DfwrHˉˋʻⁱˉᵔˈﹶﹳʿˑʽʼـNPcVa() {
        return "status";
    }

    public static String DmpIcˎⁱᵎﾞʿʾʼˏᵎˏvxDxe() {
        return "Resposta inv\u00e1lida do servidor: ";
    }

    public static String DyXJtʿᵎﹳᵢٴᐧـٴˉʻᵢʻOrkcB() {
        return "/api/qrcode.json";
    }

    public static String EIhevˎˆⁱⁱﾞﹳـʿﾞˎˋʿjSNEV() {
        return "Erro de rede ao carregar imagens/QR: ";
    }

    public static String EJHhqˏˊʻـʻᵔˎˆﹳˈctAdW() {
        return "Favoritos";
    }

    public static String EOtIrⁱʼﾞʿʾﾞﹶᴵˏᐧˉGBlGq() {
        return "key";
    }

    public static String EpKZEˋـʿᵢˊʽᐧﹳﾞᐧיˈᴵʾʽᐧˉˉCSrzK() {
        return "";
    }

    public static String FAUjgٴˉﾞˊˎᴵⁱˈᐧᵢˉᵔʿᵢˈٴᵔIKTsW() {
        return "category_name";
    }

    public static String FNGPhﹳᴵˋˎﾞʼˋˉᐧʾˈˑﹳᴵˋˈayZqe() {
        return "Usando cores antigas do cache.";
    }

    public static String FnnHHיﾞﹶﹶʻﹶˊʾﹳʿᴵˏʼˈﹳʽPaiYZ() {
        return "Todos";
    }

    public static String GDpTcˋᵢᵢⁱﾞٴˎˑˋﹶﾞיᵢᵎjcuzM() {
        return "favoritos";
    }

    public static String GIUGBᵎˑˎˆʼיᵔˎˉˎGLrkY() {
        return "container_extension";
    }

    public static String GJZhpˑᐧⁱʽˈˊˎʾﹶٴᵎˎʽʾˑˉˊˈfcYDK() {
        return "duration";
    }

    public static String GjvubˑٴᐧᵔˊˋˆᐧיٴיﹶtNAbs() {
        return "stream_icon";
    }

    public static String GsQnVᵎﾞˋˉˈˆᐧʼᐧʾﾞיــFtDUF() {
        return "stream_id";
    }

    public static String HDukEٴﹶˉᐧˋˆᵔˏﹳᴵـᵎᵎٴᵎⁱᵎᵢRORWM() {
        return "Erro ao verificar status do ID: ";
    }

    public static String HPKrzʻﹶʽˊʿˋـᵔʼˉˈﹳˑʼיᴵQMSYc() {
        return "todos";
    }

    public static String HYVNKᵢﾞⁱˎיˏʼʻSYTKd() {
        return "exp_date";
    }

    public static String HsFXQـˏˎˆﾞˊﹶʽﾞʻˏYElND() {
        return "category_id";
    }

    public static String HtoqnʾˊٴˆⁱˑˏˈʿˋˎˆˋʾᴵᐧʽᐧˊvKMGP() {
        return "favoritos";
    }

    public static String HuvmyʽᴵʿⁱʻᵔˉʾⁱˏʾᐧـᵎZJLrg() {
        return "stream_id";
    }

    public static String IQLEqⁱﹳʻʿˎˆᐧᵢᵔˈˏᴵᵎᵢᵢˈˋﹶCsczx() {
        return "N\u00famero de temporada inv\u00e1lido: ";
    }

    public static String ItkyBᵎʻᵢᵔᵢˑᴵˊᵎﹶﾞᴵﾞˏـᵔˉﹳˋﾞﹶʼMbaSn() {
        return "Erro ao carregar dados: ";
    }

    public static String IukdfיʾٴـˋﹳᵔʼٴʾʾʾʿﹳPdHqc() {
        return "category_id";
    }

    public static String IygmTᵎיﾞᵎـᵢʾٴᵔʿᵢـﹶᵎʽˈQGNxR() {
        return "0";
    }

    public static String JGzaPˉˑᐧיˈᵎﾞᵎˆˏᵎـˎʽˋיNyHDq() {
        return " - ";
    }

    public static String JLHzlʻˋᵢˆʾיˊᵎˊˉⁱﹶᵔˆˉיnPkmo() {
        return "0";
    }

    public static String JTbZQʾˉٴˊᵔⁱᵎﹳˋʿⁱʻsoLri() {
        return "/api/endpoint.json";
    }

    public static String JiKhZـʽˏˎיʾﾞٴʼﹶﹳᵎٴـᵢˏᐧˋTFRPd() {
        return "Erro ao gerar teste: ";
    }

    public static String JkwrAʽˉⁱʾʽᵔﹳˋˋʽﹳﹳˏˊdajDf() {
        return "Erro de conex\u00e3o: ";
    }

    public static String JuTpRˉᴵʿʻˈˏʾʻʻˎˎˊⁱﹶilzBc() {
        return "Erro ao fazer login: ";
    }

    public static String KENheﾞﾞᵔﹶᵎיˑˆʽᴵⁱʿTNtxg() {
        return "stop";
    }

    public static String KMucCᵔᐧˆˑـˆʿᴵᴵٴʾᵔDNdHX() {
        return "dd/MM/yyyy";
    }

    public static String LLfTEﾞˊᵢʼˋˈˉᵔـʿˏʼﾞᐧᵢˆeIRCp() {
        return "title";
    }

    public static String LVOTEˎᵔـʿˋˏˑיˊˑʾﾞᵔٴﹳˉARvpH() {
        return "category_id";
    }

    public static String LnbaKˊᵎᴵᵢـˏיⁱʼיˈᐧˈـ_ʿRpABd() {
        return "Favoritos";
    }

    public static String LuYFJʻⁱˏˆﾞˉˎﹶˑﹳﾞיˈˎᵢˎˎˉﹳˑˏJwkqe() {
        return "Todos os downloads conclu\u00eddos.";
    }

    public static String MAcojˏˊˈˉˑᵢˏˈʻـʼʼˆⁱﹶᐧSRazc() {
        return "ID n\u00e3o autorizado.";
    }

    public static String MCYScˎᴵᵢﾞˆˈˎˋᵔᵔʻᵔᐧﾞʿwTqPa() {
        return "status";
    }

    public static String MGKVEﹶˏᴵᵢᵎˈʽˑﾞﹳYBFMC() {
        return "https";
    }

    public static String MHgrYᵢᴵﾞˆٴﹶᵢᵔᵎᴵﾞPxVyA() {
        return "1";
    }

    public static String MNsfnⁱˏˉˈˈـᵎᵔﾞٴˋﹶʻˊjqaLf() {
        return "usuario";
    }

    public static String MVuIvʻᵢיˊˋʼˏʽᵢـᐧᵔAzOvH() {
        return "Resposta inv\u00e1lida do servidor.";
    }

    public static String MbZbLˏˏﾞᵢʽʻʿﹳﾞⁱwZreJ() {
        return "Atualiza\u00e7\u00e3o Dispon\u00edvel";
    }

    public static String MkXJQﹶᴵʻˈʾʾיⁱʽʻˆᵢᵔٴAujCC() {
        return "LoginActivity";
    }

    public static String MwubpʿיﹳﹶʻˈˋʾˏˉⁱʽYybKA() {
        return "http://";
    }

    public static String NNkkZʾᐧʼⁱˑᵔﾞיᵢᵔᵢⁱיˊʿˊˎᵎAzOMs() {
        return "added";
    }

    public static String NXlajᵔˏʽʻﾞᴵˊʼﾞᵔzgnwk() {
        return "cache_qrcode";
    }

    public static String NdwpCـᐧᴵᵔˈᴵיٴˈﾞˆיᵔـˈˎʿᵔrQDdu() {
        return "EpisodiosSerieActivity";
    }

    public static String NjVHhˊʽᵎᵎᵔـʽˋˋˈיᵎˑLauHm() {
        return "plot";
    }

    public static String NkOjjـﹳˈᐧᵢʾᵎـˑⁱﹶᵢﹳᵢˑᵔˈuaPyg() {
        return "url";
    }

    public static String NyqPgᵢˊᵢﹳـʽﹳˑـᵎʾˎʼᵢjHWzD() {
        return "movie_image";
    }

    public static String OGdnvˉᐧˊᵎʽᵔـˏـˑTWKdt() {
        return "scheduled";
    }

    public static String OITJWˋᵔﹶיLSjhq() {
        return "";
    }

    public static String PFZxuˏˑـﹶˑˋʼﹶˎﾞˊˎˏʻﹳᴵˎˑᵔᵔˈﹶhGIvx() {
        return "Resposta de cores vazia, usando cache.";
    }

    public static String PKLKSᵢᵔʾˑﹳﾞﹳʿʽⁱـﹶٴˑʿʻkLyAR() {
        return "direct_source";
    }

    public static String PXvyVˆᴵﹶˑʼᵢﹶʻיـﹶˆˋʻqyIzJ() {
        return "start";
    }

    public static String PhUEdᐧʼᵢﾞⁱʻˉˑʿﹶʼˈˉʻʽˈKEVht() {
        return "EPG vazio/nulo";
    }

    public static String QGePRˋˊᵎﹶʼʾﾞⁱﹶʼˏyVrvG() {
        return "ConfigService";
    }

    public static String QMJIgˆˏᵔᵎˏˏﾞᴵˎיʼʽᴵﹳCUIPV() {
        return "Favoritos";
    }

    public static String QlrNsʿﹳיʽᵎﹶﹶיᴵʽˉﹶˑﹳTCBhE() {
        return "prefs";
    }

    public static String QvDbxᐧﹳﹳˉᵢᵎʻˆˏᵔUqlAf() {
        return "Erro ao verificar vers\u00e3o do app: ";
    }

    public static String RFrUpˏˑˎﾞʻٴˎʾʻﹳﹶʻYnsYj() {
        return "FullscreenPlayer";
    }

    public static String RmgJtٴʿᐧˋﹶʽˑʼʽיᵎٴˑʽʻˆٴˆˆʽjLRVM() {
        return "LoginActivity";
    }

    public static String RulqYⁱˑˎᴵˉﹶᐧˋʼﾞˏˊﹳˆᵔᵎlnrzv() {
        return "direct_source";
    }

    public static String SApxgᴵⁱˎˉﹳיʽﾞⁱˊBTPtX() {
        return "Resposta vazia ao buscar imagens.";
    }

    public static String ShNSTˊᵢᵢˈיˆˏˆˑˆᵎᵎʾˆʼʼˆʼgyyAY() {
        return "Porta inv\u00e1lida: ";
    }

    public static String SkiZrﹶˊᵔיᴵﹶʼᵔˆʽˎﹶﹳˊKiNoN() {
        return "Falha no login: ";
    }

    public static String TMVHpˈﹳﹳﾞיˎˑᵢhNeEo() {
        return "Favoritos";
    }

    public static String TbnSMٴﾞˊـﹶˉᵔˊᴵⁱʻﹶﹶˋʾˋˊﹳﹶʿuyqNV() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static String TeJgtˋᵢʻˉᵔﹶʼﹳـˋᵔʽـﹶQxVWj() {
        return "Atualizar";
    }

    public static String TewoxˉﹶʼˉـﹳˋᐧʻיˊˊﾞˏⁱˎᵢﹳxpoAW() {
        return "todos";
    }

    public static String ThXClﹶˑˑˆˉיﹶˎᵎʾˋʽʻˏTbCJl() {
        return "usuario";
    }

    public static String TnoNhˉᵢˆˊـʼˑـʽٴﾞQpoyi() {
        return ". Usando porta padr\u00e3o.";
    }

    public static String TydjNﹳʼⁱˆᴵᵔˈٴﹳﹶʻⁱmyiIq() {
        return "versao";
    }

    public static String UMxWnיˊˈˈʼᵎˎʼᵎˊˉᵢXePie() {
        return "all";
    }

    public static String UTbsLˆˆʿⁱﹶⁱᴵﹶˈˋʻﾞrDDMM() {
        return "/api/status.php?id=";
    }

    public static String UUudxʼʻʼᵎﹳᵎʽʽʻˏˎﾞrgXUa() {
        return "url";
    }

    public static String UfXRUˈⁱﹶˎٴـˋˋVtrpo() {
        return "Resposta vazia ao buscar QR codes.";
    }

    public static String UhVPBיˉˊˆᐧʼﹶˋˉᵢﹶˈyrrKL() {
        return "episode_num";
    }

    public static String XCufiˎʻיˊˆﾞUbcio() {
        return "cache_imagens";
    }

    public static String XGhRmˋʽʻʼˊˉﾞˆᵎʾʼˉˊˑᵔˆˋﾞˋᵎᵢᵔYDkWT() {
        return "senha";
    }

    public static String XNDBzʾʿʼـˉᵢـʿﹶٴﹳﹶـʿzByPS() {
        return "Nenhum epis\u00f3dio encontrado.";
    }

    public static String XdjTCˎﾞˋⁱˏᴵʻⁱˊﹳﹶـIxyPi() {
        return "ConfigService";
    }

    public static String XjoJwᵢʾˏᴵˊـⁱˋˉٴʼᐧˆwpylj() {
        return "plot";
    }

    public static String XwUEXᵎﾞᵔʻˑˋﾞᵢʻᴵʾʽⁱʽˈﾞﹳˎٴﹶᵢﾞFyCFQ() {
        return "/api/imagens.json";
    }

    public static String YVBXuٴᵢˏʻˏﾞـʿˈˉᵔˈʾייʼcBfKn() {
        return "user_info";
    }

    public static String YbrhBـˆٴʼˏʻᐧʾˋיˏﹶˊˉsCtRd() {
        return "Aguardando downloads...";
    }

    public static String YkAKoˏᵎᵢʿʿﾞᵎﹶʾBwTDN() {
        return "/player_api.php?username=";
    }

    public static String ZHEFoˏᵢʽˉᵎˆʾᵎˉﾞʼᵢˉﾞˉʽˑˊʿᵔـZcGbb() {
        return "message";
    }

    public static String ZLlwiˈˎˉٴʾᴵʾﹶʽˏᵔـᵎـᵔﾞOsyuX() {
        return "title";
    }

    public static String ZQHINˆˆⁱˏˉˎᵢᵎˊʽˏˊʻﹳˉˆـᵢwMSTd() {
        return "season";
    }

    public static String ZbXaJᴵᴵʻˉٴᐧיˈٴʻﹳⁱʼˉⁱˑᵢʽIqbVM() {
        return "all";
    }

    public static String ZoyJyᐧﹳʿᴵˉⁱﹳᵔᵔˎʽʻⁱᴵـupOcu() {
        return "Erro ao processar login.";
    }

    public static String akIGWᵔﹶᴵٴـᵔᴵˎˈﾞﾞʼʾˑˆⁱYNTrI() {
        return "Erro desconhecido ao fazer login.";
    }

    public static String argcrˈᵎˈʼﹶˋʿˋ_ʿٴـٴᵢwLApT() {
        return "LoginActivity";
    }

    public static String awkCVᵔˊˑˈـﹶˏˏˋᵔﹳʼˋᵎˎٴˉᵔˊﹳxXjml() {
        return "series_id";
    }

    public static String azkEUˑיˊﾞﹳˈﹳⁱיᵔʼᵔLxZCA() {
        return "/api/cores.json";
    }

    public static String bccpwʻʾיﾞᐧˊٴᵢייHvTmJ() {
        return "Erro ao processar JSON de epis\u00f3dios: ";
    }

    public static String bgVZyᵢˋˉˉˊﾞˈˉʾʿˆˑsSNLk() {
        return "null";
    }

    public static String bhRSRˆˎʽʼٴᵔˉᐧᵢʼˊᐧᐧⁱˏᵔGdVHA() {
        return "rating";
    }

    public static String bwRVhˈᵔˋˊʿˑʾﹳʿʽיˈMsTkm() {
        return "LoginActivity";
    }

    public static String cLimbˑﹳˊˉˉـיـˈᴵᵢⁱٴᵔᐧﹳʼʾByKui() {
        return ": ";
    }

    public static String cdlPZˑⁱˈـˎˈˊˑᵔᴵˉˊʻﹳـʿˉˆˎﹳיˋavZQO() {
        return "imagens";
    }

    public static String cjSlnⁱٴـˊᵔٴⁱיˈⁱᐧˏﹳᵔʿᵔʼﾞʾⁱDkOpS() {
        return "status";
    }

    public static String crlUuᵢᵔʻˊיʼـʼˏˑﾞʾᵢˉˋﹳʿﾞmrOKf() {
        return "senha";
    }

    public static String dBdyqʻʿˈˏᴵʼBLDDO() {
        return "favorites";
    }

    public static String dTvlAˈᵢᵎᵎˈˑﾞʾˑﹳﹶﹶʿˎxwxhF() {
        return "N\u00e3o foi poss\u00edvel converter exp_date: ";
    }

    public static String dateKey() {
        return "";
    }

    public static String dateKeyParam() {
        return "&date_key=";
    }

    public static String davYOʾʽˆʿˏᐧˊˉʾʻʿﹳᵢʼٴˆdnobi() {
        return "&password=";
    }

    public static String dbjnqʾﹳـﹳˊʾיﾞˉᴵᵢmoqTg() {
        return "category_name";
    }

    public static String ddaOMⁱᐧٴʽˊˑʼـᐧʼᵢʾˏˊᵢˎﹳᵔˆʼᴵʻˋˋᐧˉVYrrm() {
        return "Erro ao carregar configura\u00e7\u00f5es: ";
    }

    public static String defaultProtocol() {
        return "http";
    }

    public static String deviceParamPrefix() {
        return "&device_id=";
    }

    public static String dfVgfﹶٴˋﾞˆˎˎʼᵔˋﹶˆʼˑיˑpmPRO() {
        return "epg_channel_id";
    }

    public static String dnsApiPath() {
        return "/api/gerar_teste.php?id=";
    }

    public static String dnsErrorPrefix() {
        return "Erro ao gerar teste autom\u00e1tico: ";
    }

    public static String dnsLogTag() {
        return "LoginActivity";
    }

    public static String dnsPartSeparator() {
        return "|";
    }

    public static String dnsSplitPattern() {
        return "\\|";
    }

    public static String dqxxxˈﾞˉˉʼـˆـʿᵎˉˊˈᵢﹶﾞˈʽﾞﹳˏᐧVZQut() {
        return "Canal sem nome base: ";
    }

    public static String dxyLjⁱˎˑﹳˈٴﹳⁱﹳʼˊˋᵢˎˉˑˋﹳnpsFL() {
        return "Todos";
    }

    public static String eNyQjʿˈʻˋٴﾞﹳᵎˆˎᵔיMCoNy() {
        return "scheduled";
    }

    public static String eOlLWיⁱᵢˉʼʾﹳיˈʾˆٴﾞﹶpxpLq() {
        return "Erro de conex\u00e3o com o servidor.";
    }

    public static String eTtAnᵔᴵˊﾞˊﹶˉʿˎˆᴵᵔˏᴵKRooe() {
        return "todos";
    }

    public static String emptyResponseMessage() {
        return "Resposta vazia do servidor de valida\u00e7\u00e3o.";
    }

    public static String encodeReplacement() {
        return "%20";
    }

    public static String encodeTarget() {
        return "+";
    }

    public static String errorKey() {
        return "error";
    }

    public static String errorPrefix() {
        return "Erro na valida\u00e7\u00e3o da chave API: ";
    }

    public static String evBorᵔᵔᵎـﹳˉᐧˑיᵎᵎʼˑˏˏﹶXbjnJ() {
        return "category_name";
    }

    public static String extraResponseKey() {
        return "data";
    }

    public static String fDwlbיـᵎˑˊﹶᵔˏﹶᵔʿᵢʾˏᵔٴzUiHR() {
        return "Active";
    }

    public static String fLmTHٴˏᴵˆʼʾᵔˎˑˑﹶᵔᵎᐧﹶˏⁱˈᴵᵔPgZDi() {
        return "name";
    }

    public static String fTUEZˆˈיˊˏᐧˑʻˉﹳʻʾʿⁱrExbd() {
        return "Iniciando download de todo o conte\u00fado...";
    }

    public static String fdBwIˉᴵˋᵔˈˏٴᵔⁱﾞʻﹳAImyA() {
        return "name";
    }

    public static String fvnjcˉٴﾞʼᴵᵔˊᴵˆˏˏˑᐧʾˎʾᵔⁱⁱʻllfnX() {
        return "ConfigService";
    }

    public static String gHbktˑᵢᵔˑᐧʽˋⁱﾞﹳᵎˉʾʼbCsbV() {
        return "&password=";
    }

    public static String gaKUsﹳʼˆᴵᐧٴUdBOa() {
        return "1";
    }

    public static String gbQErᵢˊʿـˏˎﹳﹳˉᵔBIrvj() {
        return "cores";
    }

    public static String ggRnCᴵˑٴיⁱˈᵎᵢᵔᵔˉᵔﹶˆˉˆᵢʽEICEm() {
        return "\\.";
    }

    public static String glrbHˑـᵎˎˈٴˋˏٴˏˊʿˉʼˏˊᴵᴵzhauE() {
        return "canal atual n\u00e3o est\u00e1 mais na lista; iniciando primeiro canal";
    }

    public static String hWWzlʾﹳᵔᵢˎˏᵔʾˆʻˎˆMllxv() {
        return "Erro ao ler lista de imagens do cache: ";
    }

    public static String hjdEgˆˏˏʽﾞיˎⁱﹶᐧʽᵔˉʾᴵʾBWSiV() {
        return "category_id";
    }

    public static String hkgnhʽˋˉʽﹳיᐧᵔᵢיᐧᐧRLPTI() {
        return " - ";
    }

    public static String hostKey() {
        return "url";
    }

    public static String huMMsᐧˎˑـˋיˏⁱʻᵔʻHustB() {
        return "Objeto 'episodes' ausente; JSON: ";
    }

    public static String iEFmbˉʼʻˈﹶˆʽᵔᐧˎʼʿﹳʽⁱـᐧmYbsm() {
        return "expiry_date";
    }

    public static String iFegEʿˈﹶˑﹶᴵᵎˋˉʻˋˊˏˆAmypE() {
        return "programme";
    }

    public static String iPMJMᵔⁱﹳﾞʾיᵎˏᵔʻᐧﹶﹳᴵᵔˏnsOeU() {
        return "/player_api.php?username=";
    }

    public static String iReDGــˎˉˉˊˈˈᴵᵢˎʻˆˊᵎⁱᴵـʼʻSyCfk() {
        return "dns";
    }

    public static String iYDYTʾـˈﾞˏﹶʽˊJsIAZ() {
        return "channel";
    }

    public static String ifkslـˎᵢﹳﹶˋʼⁱٴـﹶﹳᵎˎיˏᐧʼʿˎvPOQy() {
        return "category_id";
    }

    public static String ihQeQˉﹶˋـᴵיˆˊי_ʿOJHsd() {
        return "id";
    }

    public static String infoFieldKey() {
        return "exp_date";
    }

    public static String infoObjectKey() {
        return "user_info";
    }

    public static String invalidPortPrefix() {
        return "Porta inv\u00e1lida: ";
    }

    public static String invalidPortSuffix() {
        return ". Usando porta padr\u00e3o.";
    }

    public static String iosIKﹶʼﹶˋˊˊˑᵎʿˈﾞᐧˆˑdamSf() {
        return "dns";
    }

    public static String jSPuyٴʿⁱⁱᵢⁱﹳיᵎˊˉʾـʽʽﾞYJGTi() {
        return "Tempo esgotado: nem todos os downloads terminaram em 120 s.";
    }

    public static String jfYjGᵎʼˉˏיᴵٴʼˎʿـייᴵˉˋᵎˊʻᐧyYMcU() {
        return "Falha na mensagem din\u00e2mica: ";
    }

    public static String jjPBqˊˈיᵢᵎˆᐧʻˎʽˋʾFaLkp() {
        return "desc";
    }

    public static String jkzniﾞʼʻᵔʿﹶˆˑﹶﹳˉʾNXZNL() {
        return "category_name";
    }

    public static String kPICAﾞˊᵔˏﹶᐧיʾᵎﹳJkHkB() {
        return "stream_id";
    }

    public static String kkvqbﾞˏﹶﾞﹶʿʾᵔᵢـʿᵎˑˑـʼSzlkz() {
        return "Erro ao processar resposta de login: ";
    }

    public static String kshqfʼᵔˎᵎʽʼⁱˏˈﹳــerxlp() {
        return "Uma nova vers\u00e3o do aplicativo est\u00e1 dispon\u00edvel. Atualize para continuar.";
    }

    public static String kurTaᴵʾﹳˑٴᐧkBnad() {
        return "ContentService";
    }

    public static String kymYlʾﹳˎᵔʾـʾᐧﹳʻˉʻˆʿBlOCu() {
        return "category_id";
    }

    public static String lLAtSᵢﹶˎﹶﾞʼˆˆᐧˏʻﹶˋʽʼⁱﾞˈexSlM() {
        return "prefs";
    }

    public static String lYIEzʾʿﹳˆʾᴵʾᵔˈﹶˊﹳﹶיﹶˉˉٴEHSkq() {
        return "direct_source";
    }

    public static String ldgfLᵎˈˏﾞˉˆˏﾞˊʻˎˆ_ʿﹳٴHEoUg() {
        return "/xmltv.php?username=";
    }

    public static String logTag() {
        return "LoginActivity";
    }

    public static String loginApiPath() {
        return "/api/login.php?username=";
    }

    public static String loginErrorPrefix() {
        return "Erro no login: ";
    }

    public static String loginLogTag() {
        return "LoginActivity";
    }

    public static String lxhWlˋʼᵔˎˊⁱˈʻٴᐧﾞˈﾞᵎˋﹶCTSaN() {
        return "Nenhuma temporada encontrada.";
    }

    public static String mDIzkﹳˉﹳʾʾـᵔˊᴵᴵᴵˈﹶʾⁱISVhT() {
        return "stream_icon";
    }

    public static String mMuqyﹳˋᵢﹳיʼיʾˑˎˆיgDmIA() {
        return "Erro ao ler QR/endpoint do cache: ";
    }

    public static String macId() {
        return "";
    }

    public static String nFNPvʻˊˑˉﹳٴᐧﾞʼᐧᐧʾיʽˋˊFsLwK() {
        return "/api/versao.json";
    }

    public static String nHCTbᵢᵢˏʻʻיﹶʽʼˑٴـˈٴʿﾞˏʼﾞˈᵔjMHhb() {
        return "active";
    }

    public static String nameParam() {
        return "&name=";
    }

    public static String nebwtˏᴵʾˉﹳˉⁱˏʿʿʻˈHKpey() {
        return "HomeActivity";
    }

    public static String npKjqʻˎˉᐧᵎיʽﹶـʻᵔᵎˑᵢיˆdWEGu() {
        return "Conta inativa.";
    }

    public static String nzruEٴﹳˈʼٴﾞˎـˏᴵᵢٴٴˏᵢˏKRBXe() {
        return "Resposta vazia do servidor.";
    }

    public static String oqbPqⁱˑᴵᵎᵔˆﹶᐧˊʾיʿᵔʽUyeGp() {
        return "N\u00e3o foi poss\u00edvel ler os dados da s\u00e9rie.";
    }

    public static String pTZjVʾˏʿᴵˎᴵʼˎﾞˊᐧˎʻʻˊᴵᐧᴵˏﹶPDwdK() {
        return "Acesso negado: ";
    }

    public static String pXJqTˑˉʿᐧʽᵢˊˆˆˏˆᐧᐧᵢʾˋﹳᴵⁱˊEUzTX() {
        return "releasedate";
    }

    public static String pXKUCˆⁱUkPAH() {
        return "name";
    }

    public static String packageParam() {
        return "&package=";
    }

    public static String passwordParamPrefix() {
        return "&password=";
    }

    public static String plainSchemePrefix() {
        return "http://";
    }

    public static String portKey() {
        return "port";
    }

    public static String portSeparator() {
        return ":";
    }

    public static String primaryResponseKey() {
        return "status";
    }

    public static String protocolKey() {
        return "server_protocol";
    }

    public static String protocolKeyParam() {
        return "&protocol_key=";
    }

    public static String qElSnᵔˈᵎᵔˑﾞﹳʽﹶʽᵎˈיˑHlVlP() {
        return "info";
    }

    public static String qSNnkˑˊʼᵢـﾞxohlh() {
        return "status";
    }

    public static String qSapsʾʻٴˉˈʽⁱˆٴʻˏʽـʿʾˊᴵˈPZTLy() {
        return "Erro ao buscar status de ";
    }

    public static String rESflʿʼˈˉᵎˋיﹶיˆיﹶᵎٴRfBKD() {
        return "FullscreenPlayerActivity";
    }

    public static String requestErrorMessage() {
        return "Erro de rede ao validar a chave.";
    }

    public static String resultSeparator() {
        return "|";
    }

    public static String rgzRnʿᐧʻˈˏᵎʾʻיˑˑᵔـʽיﾞˎˑˈיBEPvN() {
        return "canais vazios/nulos";
    }

    public static String rrWKcٴˆᵢˉⁱˏﹶـʽᵔˊˉᐧᵔʽـﹳᐧwhkuY() {
        return "LoginActivity";
    }

    public static String sIOhxˊˏⁱˆʼﾞˆˏʼˑᵎᵢˎʾᴵᵢSRglI() {
        return "Erro ao iniciar o download da atualiza\u00e7\u00e3o: ";
    }

    public static String secondaryResponseDefault() {
        return "Chave inv\u00e1lida.";
    }

    public static String secondaryResponseKey() {
        return "message";
    }

    public static String secureProtocol() {
        return "https";
    }

    public static String secureSchemePrefix() {
        return "https://";
    }

    public static String serverObjectKey() {
        return "server_info";
    }

    public static String successStatus() {
        return "success";
    }

    public static String superGroupIdKey() {
        return "";
    }

    public static String superGroupIdParam() {
        return "&super_group_id=";
    }

    public static String systemKey() {
        return "";
    }

    public static String systemKeyParam() {
        return "&system_key=";
    }

    public static String tArYsᐧᵢᵢˑˎˈˏיʼיʼᵎʻˊFUFLR() {
        return "usuario";
    }

    public static String tfmCPᐧˏᵔʼˑـﾞˑˎʻˉˑˏʾᵢﾞWsaeQ() {
        return "https://";
    }

    public static String tlLjoˆᵢˎʾʿʻˑᵎʽᵎʼʼftsqR() {
        return "&device_id=";
    }

    public static String uTaUbᴵˏᴵﾞʾᴵˎˉﾞˆᵎˋﾞˋZPuqt() {
        return "Objeto de cores ausente ou JSON inv\u00e1lido.";
    }

    public static String userKey() {
        return "";
    }

    public static String userKeyParam() {
        return "&user_key=";
    }

    public static String uwsLtˉˊᵔˉˋﾞˊᵢˎﹶwqbPy() {
        return "stream_icon";
    }

    public static String vbJYRˋˊᵔˎˑˈʽיᴵʼᵢٴⁱˎᵢʿʻᵔˈˎEGJhw() {
        return "cache_cores";
    }

    public static String viZvxˎˎˉʿˏʽˏﾞʿיˉﹳJmQHa() {
        return "direct_source";
    }

    public static String wFgoTˋיᴵˈiVOxu() {
        return "stream_icon";
    }

    public static String wIVAuᵎיˊˎʾˎיᵢˉـˋʻˈˎsmHaz() {
        return "FullscreenPlayerActivity";
    }

    public static String warTOⁱᵎᵢٴˆˏᐧˏﾞˆʻˋʻˆﾞʿـʾWordN() {
        return "Agendados";
    }

    public static String wkPRhٴـᵎﹳᵔﹶᵔﹳᵔᵔˉﹳiexum() {
        return "Falha ao carregar canais.";
    }

    public static String wrvshﹶʿـᵎˋﾞˆᐧʽﹶﹶˎˊˆpeEcT() {
        return "Sem sinopse dispon\u00edvel.";
    }

    public static String wwauiˋˎˎᵔʾᐧˉʽـʿʽᵢⁱʾˎⁱˊˎᴵʻwzisd() {
        return "epg_channel_id";
    }

    public static String xZidzⁱʻᵎˆˊˑיﾞﾞˎʽᐧʿʾwfCOo() {
        return "0";
    }

    public static String xtlPZـʽיـʻˈˊˎﹳᐧᴵᵎⁱʼــﾞTXUFx() {
        return "category_id";
    }

    public static String yKustʾˊᵔٴᵢٴᐧˏˏˊʿʼˋᵢOGESY() {
        return "port";
    }

    public static String yRKZNˈʻʿˋˎʽʻˉˏᵢᴵʿZFUbg() {
        return "Temporada ";
    }

    public static String ybKmrᵔʿʿᵔﹶⁱﹶˊˊʻᐧʻᵎﹶgUaUc() {
        return "Erro ao processar epis\u00f3dios.";
    }

    public static String ycOXRʿˆˎˆﾞʽﹳﾞᵢⁱⁱـʼʼJlToL() {
        return "Erro de rede ao carregar cores: ";
    }

    public static String ycZduﾞˑᵎᵢˊᵎˋʼˉʼᵎᵢʾXrcGS() {
        return "Conte\u00fado em cache processado.";
    }

    public static String yexWaٴﹶʽﹳـˈᵎʿᴵﾞˉˋﹶٴʼˊˆsuyGN() {
        return "Agendados";
    }

    public static String yocfZˑˆـٴᴵˈʾjwIZi() {
        return "container_extension";
    }

    public static String zSJfaᐧﹳItZfv() {
        return "name";
    }

    public static String zcxwUˊיᵢʽˊﹳﹳˆיˏˑⁱXBQvw() {
        return "tmdb";
    }

    public static String zeFvfᴵᵢⁱᵎˉⁱˊˊʿaoHqP() {
        return "Grupos por qualidade: ";
    }

    public static String zkZDHʽᐧﹶᵔﹶʿʼˊhHIzR() {
        return "senha";
    }

    public static String zmxxpʻˆˏˑˏˈᴵˊKMuzd() {
        return "plot";
    }

    public static String AEkcMـʻﹶˋˋᐧᵔٴʾﾞwWuzE() {
        return "Nenhum formato de v\u00eddeo dispon\u00edvel.";
    }

    public static String ALJyIᵎˉˏʾﾞⁱᵎﾞיـˊﾞʻʿzlprR() {
        return "DetalhesKidsActivity";
    }

    public static String AOWSGˋיˈʽٴᐧˏـﾞʻˏᴵᵎʻBxFSC() {
        return "DNS personalizado";
    }

    public static String AxqkRᵎˉﹶᵎﹶﹳˆﹳˈˎᴵﹶNboDt() {
        return "208.67.222.222";
    }

    public static String BGatBˑᵎٴˑˆﹳיʼʻˊﹶˋﹶmfJNm() {
        return "URL de reprodu\u00e7\u00e3o n\u00e3o dispon\u00edvel.";
    }

    public static String ChBGOʻʼﹳﹳˋˆـᵎᵎˎˊﹳʼᴵiJJls() {
        return "stream_id";
    }

    public static String DGkhrˈـʿﹶˉʿٴˋﾞᴵʽʾⁱᴵVKsGf() {
        return "N\u00e3o";
    }

    public static String DVMyrᵎـʿʿˈˆـˉˈˆᵎٴיᴵʻᵢˎʿˊvGvuL() {
        return "208.67.220.220";
    }

    public static String DdjrKʾʿـיʽᵎˏᵎᐧˊٴˈˈˏᵔᐧʻcOREK() {
        return "renewal_url";
    }

    public static String DstNhˆﹶˋﹳᵔˏˎᴵﹳᵢﹳˆʾــﹳqhnyF() {
        return ".";
    }

    public static String DuSHLⁱˋᴵﹶᴵʾᐧʻᵎCngAj() {
        return "usuario";
    }

    public static String EHfllʽﹶﹳˈˈˋٴﹳﹳˉʾʼﹳﾞﹳᐧᵎˈﾞʿᵢˊᐧʿMSiQS() {
        return "Cancelar";
    }

    public static String EedfwʽٴﹳـˏⁱˑʿᴵʼʾᴵـˏﾞˆMXpAI() {
        return "Diretor: ";
    }

    public static String FULlHʿʽʽʽˋʿˏˎʼʻlhcxg() {
        return "8.8.4.4";
    }

    public static String FzfZqˉᵔˏﾞᴵˆʼʼʼﾞﹶˑˉـﹶﾞﾞٴﾞˋoOlrO() {
        return "Remover dos Favoritos";
    }

    public static String GSvuSˊᵢⁱˉﹳˊـˎˋˈٴyvZyY() {
        return "favorite_movie_ids";
    }

    public static String GTVAuˋⁱᵔᐧˋᵎʿʼʿⁱﹳˉWBvhw() {
        return "Falha ao carregar canais esportivos.";
    }

    public static String GfHUqʻﹶˉⁱˏˎʼˑMVWgR() {
        return "CategoryBlockDialog";
    }

    public static String HQDosˊʿˊˆˆˑˏᵎᴵٴﾞᵎʽʻˊיdhSOD() {
        return "DetalhesKidsActivity";
    }

    public static String HdaZqˋˎᐧᵎˈـˈˎˋﹳˑGXLNt() {
        return "Salvar";
    }

    public static String HeGnlـˉᴵˉˊˉᵔʿיˈʼٴkvZGM() {
        return "todos";
    }

    public static String HfZNKˉˉˊᴵᵢˋﹶﾞᵔـʼˋᴵʿˎיʻˏpcnFk() {
        return "tmdb_id";
    }

    public static String HwTDFˑˑיᴵﹳʼˏʿˊʻˎʼᐧﹳᐧיᐧʼʽˎᵎᴵxbRJN() {
        return "HEAD";
    }

    public static String IFRaOʼʽⁱיﹶˉʼﾞʻʼˊﹳʿˑʾᐧOaNkd() {
        return "Desativado";
    }

    public static String IKNSUⁱﾞˈʽᵔʻᵔᴵˈˈⁱᐧﾞיٴᵔﾞˋDwWYr() {
        return "/renovar.php?id=";
    }

    public static String IMzcwˉᵢﾞʽⁱﹶᵎᐧʿᵔʾᵢʿˉʿˏﹶrUqJR() {
        return "extra_filme";
    }

    public static String IzuBSʼˑʿﹳʻﹳᐧˏʻٴᵔﹳᵢٴˈٴWORaq() {
        return " | ";
    }

    public static String JFeOCـʿᴵˎˏˊـᵎˏʽʿﹳʻـיـᵔˈᴵˆᵎrEZtd() {
        return "category_id";
    }

    public static String JZbNBᵔˊⁱʿʼʾˊיﹳʻיˊˈᴵgbXIU() {
        return "Diretor: N/A";
    }

    public static String JeIyRˆʼˏיﾞᵔﹳˎﾞיᴵˊʽʼˎˋﹶᵔhrmNZ() {
        return "Canais vazios ou nulos.";
    }

    public static String KHBYEˈᵢˆʻˆⁱˈᵎʾᵔˎˑRCcFy() {
        return " | ";
    }

    public static String KsyayʼʼˏˏٴיˋⁱˑʿˋˑﾞᵔˈᐧʻˑHYYUp() {
        return "Cloudflare";
    }

    public static String Kyhmnˊˏˈʼᵎᵎﾞᵢﹳʾﾞwfuir() {
        return "DetalhesNovelaActivity";
    }

    public static String LAJlpˆˏⁱᵎᵢיˉʿʿﹳٴﾞᵢﾞˎCdoER() {
        return "Elenco: ";
    }

    public static String LPhbVـﾞʽˉـʿˎʽᐧˈיﹶᵎᵔˊⁱˈﹶqEwOs() {
        return "Erro ao aplicar detalhes da novela: ";
    }

    public static String LUEZRⁱˈʻᵎʼʿˋˏʾˆᵢˊـˊᵔᐧʿʾˏzpFVw() {
        return "Dados do filme n\u00e3o encontrados.";
    }

    public static String LjvEQـˈʾˈᵎⁱˑᵔˎᵔⁱˋKDhxN() {
        return "OFF";
    }

    public static String MBGLzᐧﹶʿʻˋˉٴـdJMIW() {
        return "/player_api.php";
    }

    public static String MarzTᵎˑﹶᐧٴᵔˊᵔᐧʾٴᐧˎˎʻᵎtvVRD() {
        return "&password=";
    }

    public static String MbwXfˏˉʻיʽʽˋʼⁱᵔˈˈᴵᵎʽⁱᐧˈˋyITGN() {
        return "0";
    }

    public static String McBDCˋˊᐧᵢـᐧﾞיʿᐧˋˋˎˏˉـٴᵎʾʼfXXds() {
        return "G\u00eanero: ";
    }

    public static String MfOPnⁱיˎʻˏˉٴˎˎˉˋˏⁱⁱKMZID() {
        return "-";
    }

    public static String MrXfLˎﹳיˉˋⁱˏEGPvN() {
        return "AUTH_ERROR";
    }

    public static String MzPGvﾞʾˉˎᵢʿʾٴᵔˑfIenH() {
        return "Sinopse n\u00e3o dispon\u00edvel.";
    }

    public static String NDonYˊʿיᴵﹳﹳˆˑـˋٴᵢjaBlF() {
        return ": ";
    }

    public static String NzgzgʼٴˏﹶʽʾˏᵔehkBl() {
        return "serie_retorno_id";
    }

    public static String OevGeˋᴵﹶᐧﾞـˋˊʼˉـᵔᵢٴʿˏـᴵᴵٴʿיTadUm() {
        return "Sair";
    }

    public static String PESOGʿـﹶᵔˉˈˊˏᵎˈיˏˉﹶٴⁱeXFZK() {
        return "video_title";
    }

    public static String PGoQJᵢʻᵎיᵎˈᵔﹳʼﾞﹳˋˏﹳʿᵢﾞᵢᵢˎᴵˏqsuVZ() {
        return "&action=get_live_streams";
    }

    public static String PWbfnﾞʻʼـﾞʾˉﹶʻˎLgHzO() {
        return "RenewalWebViewDialogFragment";
    }

    public static String PaNCjˑˋﹶᵎᐧˏⁱᐧˎʻʻˈʼᴵٴᵎᵔʼʿﹳˋﾞⁱᐧxornk() {
        return "AUTH_ERROR";
    }

    public static String QHEuNˑٴʾˑˎˋʽٴˋˎˏᐧᵢᵢʻᴵﾞWshqS() {
        return "Erro ao carregar detalhes.";
    }

    public static String QZWgGᐧᵔᐧיˆˆᵔˏʻᵔˈﾞˑʿOIRJj() {
        return "prefs";
    }

    public static String RKICJˏᴵʾᵎˈʽᵔⁱﹶʽﹳqLMPM() {
        return "Erro ao processar detalhes da novela.";
    }

    public static String RiVUVˎˉʿᵔʻʼˑﹶﹳʿᵔʽˉˑˊˋٴˎʿᵔˊʾBMfNh() {
        return "Elenco: N/A";
    }

    public static String SFywxˊʾﹳᵔﾞᴵˏˎˑⁱʼˋʽʻᵎᴵeNtuZ() {
        return "/player_api.php?username=";
    }

    public static String SXrcZʻᐧיˈʿᵔᵎﾞـⁱʾˆʿˆᵔˆﹳˊـˆKGcPs() {
        return "AUTH_ERROR";
    }

    public static String SnQkFˈʾˆˊﾞⁱˈˋˉיᴵˋʽʾʾˏˑˋˉOcwWk() {
        return ".";
    }

    public static String SqdHcˑᴵˆˈـˋﾞˈˋᵎRblkb() {
        return "1.1.1.1";
    }

    public static String TInAKﾞʼˏיᴵﹶʼˉﹶˋʻʼNoptX() {
        return "DetalhesFilmeActivity";
    }

    public static String TKQCcʾʼـﹳᵎˋˎˎˆʻMLtNI() {
        return "Adicionar aos Favoritos";
    }

    public static String TMFaaˑʽﹳˆـᵔᵢﹶـﹳˊﾞˑˆᐧʿʻᐧʾʼʾʻyOXSJ() {
        return "Escolha o player";
    }

    public static String TkIlmٴᴵʿـʼٴʾʻﹳٴʽˑNawDI() {
        return "ChannelLoadTask";
    }

    public static String USIGxˑʽﹶᵎˏˋᵢᐧᵎᐧˎˏʿיˉfAPdW() {
        return "extra_novela";
    }

    public static String UTQodᐧˎˊʻᵔʼᐧʽʼﾞERKiQ() {
        return "senha";
    }

    public static String VBCPzٴᴵˋʽˉⁱﹳᐧˊʻˊـseGnL() {
        return "/player_api.php";
    }

    public static String VDNKdـʾˈˆʾⁱˋᴵʿˈᵎʾˆʼʿʽﾞٴˋLgzfc() {
        return "Google";
    }

    public static String VrFqQˏᐧﾞᐧʼʼᵢʽـᵔﹶˑxSlHM() {
        return "stream_icon";
    }

    public static String WWiuVʼᐧـٴˈﹳʿˆʻٴᴵˉˏⁱʼﹳLLtJp() {
        return "";
    }

    public static String WjulZˆﹳﹳˉٴˉˊﾞˋʿˉˊʼʿʻﹳⁱⁱᵎˋיᴵlMafd() {
        return "releasedate";
    }

    public static String XHpmzٴⁱˎٴᵢﹳᵔᵔˋˋᵎˊʽᐧaXgzL() {
        return "Acesso negado ao v\u00eddeo (usu\u00e1rio ou senha).";
    }

    public static String XKJltⁱʾˈᵢٴᵢˏˋٴˏˈـˋˉʼʽˏᵢFdgWJ() {
        return "";
    }

    public static String XjBgMᐧﹶˉʾᐧˑʻˎˋʻˋʾⁱᐧٴᵔʿⁱⁱᵎˉˆᴵCbmhi() {
        return "senha";
    }

    public static String XnRtjᵎˊˑˏٴˆⁱᴵʿʽʿʽˉʼٴـᵎᵔˈPZyov() {
        return "";
    }

    public static String XxunVˆⁱᵢᵔᵎˊˉᵎʻʿٴⁱᐧᵔˆˎˋᵢFDWQO() {
        return "Detalhes n\u00e3o dispon\u00edveis.";
    }

    public static String YQLYfʿᵢˑᵔﾞˈˏﹳˈʼﾞʻʼˏـˋˎᵔᵎbqZUW() {
        return "G\u00eanero/Ano: ";
    }

    public static String YTDteـˋˏⁱٴʻʼʾיˋʿʿGzpLC() {
        return "categoria_novela_retorno_id";
    }

    public static String YsVZRʻˏˊـˊˎʻˋﾞᵢﾞˎˑיˆˈʼNUoYy() {
        return "genre";
    }

    public static String YsqomˈﹶﹳˋuUsYy() {
        return "filme_retorno_id";
    }

    public static String aVwzjᵔٴˉٴﾞʾⁱٴﹶhvxKk() {
        return "-";
    }

    public static String aflRyʼˉˋᵎʼˊˋʻᵔᵢklYOI() {
        return "HEAD";
    }

    public static String ahYJpᵔᵔˊˏˋˋיᵢˑـיʿrieFD() {
        return "Endere\u00e7o de renova\u00e7\u00e3o inv\u00e1lido.";
    }

    public static String ajQOaיᵔʻˋᵢˊʻˆᵢˎⁱˎᴵʼˈˊᵔʼeAGpU() {
        return "categoria_novela_retorno_id";
    }

    public static String authKeyPref() {
        return "senha";
    }

    public static String avgKgﾞˉˊˉˈʿʼﾞﹳﾞᵔᵢᵎʻᵔˆʿᴵᵎUwpmI() {
        return "/movie/";
    }

    public static String bJbcXﹳﾞـﹳˋˋיˉᵢʼˆʻⁱᵔˉʻkOKOw() {
        return "Erro ao carregar canais: ";
    }

    public static String cIdZDʾـﹶˉʼיⁱⁱˊˑˆיAXzzJ() {
        return "Player externo";
    }

    public static String cacheKeyPref() {
        return "usuario";
    }

    public static String castLabel() {
        return "Elenco: ";
    }

    public static String castPlaceholder() {
        return "Elenco: N/A";
    }

    public static String dateSeparator() {
        return "-";
    }

    public static String desLnᐧיʻᵎᵔˉᐧﹳﹳᵎʽʽˈיʽˈˉztlDv() {
        return "";
    }

    public static String detailKey0() {
        return "";
    }

    public static String detailKey1() {
        return "";
    }

    public static String detailKey2() {
        return "";
    }

    public static String detailKey3() {
        return "";
    }

    public static String detailKey4() {
        return "";
    }

    public static String detailKey5() {
        return "";
    }

    public static String detailKey6() {
        return "";
    }

    public static String detailsDataKey() {
        return "info";
    }

    public static String detailsErrorMessage() {
        return "Erro ao carregar detalhes.";
    }

    public static String detailsLogTag() {
        return "DetalhesFilmeActivity";
    }

    public static String detailsParseErrorPrefix() {
        return "Erro ao processar detalhes do filme: ";
    }

    public static String detailsUnavailableMessage() {
        return "Detalhes da s\u00e9rie n\u00e3o dispon\u00edveis.";
    }

    public static String detailsWrapperKey() {
        return "info";
    }

    public static String directorLabel() {
        return "Diretor: ";
    }

    public static String directorPlaceholder() {
        return "Diretor: N/A";
    }

    public static String dpwOlˉⁱʻˑˏʽˏʾˊﾞⁱˋʾﹳˎـˋˏzLWqJ() {
        return "N/A";
    }

    public static String dxvbPˊיʻᐧٴⁱʼˎᵢـᴵᵎkaYuN() {
        return "prefs";
    }

    public static String eEkQsᴵˈˆˏᵔˈˏﾞˊˎtcMws() {
        return "";
    }

    public static String eHOrxⁱˊﹳﹶٴʿᐧﹶﾞʾˈᵢˆˋbGIIo() {
        return "1.0.0.1";
    }

    public static String eOPfoˏʼـٴᴵˋﹶʻﾞיᵎٴᴵﹳʿᐧrkJzO() {
        return "favorite_novelas_ids";
    }

    public static String eTXQqـˎﹳיˆـᵔـevjhP() {
        return "URL de renova\u00e7\u00e3o inv\u00e1lida.";
    }

    public static String eedXmﹳˊˉˆᵔﹶᵎʽٴﾞʿˈˋᐧʽˏᴵיHMZIB() {
        return "active_custom_dns";
    }

    public static String emptyUrlMessage() {
        return "URL de reprodu\u00e7\u00e3o n\u00e3o dispon\u00edvel.";
    }

    public static String enMuvᵢـᐧʿˊᵢᵢᐧᵎﾞᴵˆٴᵔqZlaT() {
        return "Erro ao processar detalhes do filme: ";
    }

    public static String errorLogPrefix() {
        return "Erro ao aplicar detalhes da s\u00e9rie: ";
    }

    public static String esiRaיˏיﹶˈᵎـʿٴʾˑⁱˏˎTIflJ() {
        return "SportsGuideFragment";
    }

    public static String extraKeyMovieIdSuffix() {
        return "/player_api.php";
    }

    public static String extraKeyMovieTitleSuffix() {
        return "/movie/";
    }

    public static String fMccbﹳˋﾞˆٴʾʿᵔˎיﾞᵢWcQSW() {
        return "tmdb";
    }

    public static String favoriteButtonInFavoritesText() {
        return "Remover dos Favoritos";
    }

    public static String favoriteButtonNotInFavoritesText() {
        return "Adicionar aos Favoritos";
    }

    public static String favoritedLabel() {
        return "Remover dos Favoritos";
    }

    public static String favoritesKey() {
        return "favorite_series_ids";
    }

    public static String favoritesLogTag() {
        return "DetalhesFilmeActivity";
    }

    public static String favoritesPrefKey() {
        return "favorite_movie_ids";
    }

    public static String favoritesReadErrorPrefix() {
        return "ClassCastException ao carregar favoritos (provavelmente dados antigos). Limpando: ";
    }

    public static String fjJKkᵢﹶˎיʾˎˋʽᵎˉˏˆـˈʿʻkpgOw() {
        return "Erro ao carregar canais esportivos: ";
    }

    public static String fvBoeˑᵢﹶˑʼʼᐧʽˆٴgVOWc() {
        return "abrir_kids_fragment";
    }

    public static String fyVpsᵔˊᵔˊʻˏˏˋﾞᐧٴˉzaxcG() {
        return "UsuarioFragment";
    }

    public static String gDxfgﹳⁱʾʿٴʻᵔʾʿᴵᵢᵔˑﾞᐧZysfX() {
        return "senha";
    }

    public static String gFkkJיᵎᵔᵔʽˎʼיˋʿJjfQE() {
        return "director";
    }

    public static String genreInfoKey() {
        return "genre";
    }

    public static String genreJoiner() {
        return " | ";
    }

    public static String genreLabel() {
        return "G\u00eanero: ";
    }

    public static String genreListKey() {
        return "releasedate";
    }

    public static String genrePlaceholder() {
        return "G\u00eanero: N/A";
    }

    public static String genreSeparator() {
        return "-";
    }

    public static String genreYearSeparator() {
        return " | ";
    }

    public static String homeExtraOneKey() {
        return "categoria_serie_retorno_id";
    }

    public static String homeExtraTwoKey() {
        return "serie_retorno_id";
    }

    public static String homeFlagExtraKey() {
        return "abrir_series_fragment";
    }

    public static String homeOriginNameExtraKey() {
        return "categoria_retorno_id";
    }

    public static String homeOriginTypeExtraKey() {
        return "filme_retorno_id";
    }

    public static String homeReturnFlagExtraKey() {
        return "abrir_filmes_fragment";
    }

    public static String hvTzqﾞﹶˎᐧˊˈᵢٴsYVuf() {
        return "senha";
    }

    public static String iNnBhʽʾˆᴵﹳـʿˑᵎˎﹶˊﹳᵎˉˊsSHZk() {
        return "filme_retorno_id";
    }

    public static String iPeMyˆـˑˊٴʽᴵʿᴵʾᴵᵢⁱـˏᐧBSjeo() {
        return "Diretor: ";
    }

    public static String iabEDˏʾˑᵢˎˊʻˋٴﹶᵎᵔˑיٴᵔWTVUK() {
        return "android_id";
    }

    public static String ihgMEˎᵎᵢٴᵔˉᵎﹳⁱʿⁱˊˉᴵⁱـˎˑˈᐧˊᵔﹶkLDdp() {
        return "novela_retorno_id";
    }

    public static String invalidMovieMessage() {
        return "Erro: filme inv\u00e1lido.";
    }

    public static String ioNIaʽˏʿٴˏⁱﾞʾᵢʾﹳـˎﹶⁱᐧynESV() {
        return "info";
    }

    public static String ivFggיʿˋʾˊᴵʿﹳﾞﹶˏⁱuCtXZ() {
        return "&action=get_live_categories";
    }

    public static String iwLeIˈˑˆˊיﹶʽﾞⁱˆˊﹶˈᵔᐧʿʽᐧⁱʼrqBqj() {
        return "Cancelar";
    }

    public static String jpeufⁱﹳˑʿⁱʿˈʻᵎʿʾⁱˑⁱᵔʾˑʼyjzij() {
        return "novela_retorno_id";
    }

    public static String kFGTnˈﹶᵔˋﾞﾞWrIUG() {
        return "usuario";
    }

    public static String kuQyyⁱʻﹶⁱـᐧיﹳᐧʼˎᐧeZJoY() {
        return "G\u00eanero: N/A";
    }

    public static String lAIIJᵔᴵˉﾞˆˏᐧˆˈˏᐧEkEBI() {
        return "usuario";
    }

    public static String lLIToﹶˉٴˊʻᴵʿʾˉˉᵢʻᵔˈʼᵢﾞOnIfM() {
        return "cast";
    }

    public static String liIKDˋˋﾞיᵢᵔⁱˑʿᵔˎᵎיʽⁱᴵibDwa() {
        return "prefs";
    }

    public static String mGShOˋᐧᐧᵎﾞᵔʾˆـٴˆˆYRGUP() {
        return "8.8.8.8";
    }

    public static String mGYTPﾞˑˑˆᵔˊˏˎʿsFlsC() {
        return "plot";
    }

    public static String mUIjdˋˆיʽﹳٴʽᐧﹶᵔᐧﹳˈˏᵔˏicFYs() {
        return "abrir_novelas_fragment";
    }

    public static String mdOWsˑᵎٴᴵᵔˉˏᴵˎﹳʼᵔXbTBs() {
        return "Erro: filme inv\u00e1lido.";
    }

    public static String missingDataMessage() {
        return "Dados da s\u00e9rie n\u00e3o encontrados.";
    }

    public static String missingMovieMessage() {
        return "Erro ao carregar detalhes do filme.";
    }

    public static String missingTmdbLogPrefix() {
        return "TMDB ID n\u00e3o encontrado para: ";
    }

    public static String missingValueText() {
        return "N/A";
    }

    public static String mjMOvﾞʼˈˋᵔˈʽﹶⁱᐧᐧٴᵢˏˏPsmfm() {
        return "prefs";
    }

    public static String movieExtraKey() {
        return "extra_filme";
    }

    public static String nHXXTˉʾʿʼˈـᴵˏﹶhLeCQ() {
        return "tmdb_id";
    }

    public static String nJjwFـʾﹶʼˊיᵎʼٴᵎᵢיᐧcKIQC() {
        return "category_name";
    }

    public static String notFavoritedLabel() {
        return "Adicionar aos Favoritos";
    }

    public static String oSpoMˏʽיˊייⁱʻᴵˑﹳٴˏᵎˈˉuJgPe() {
        return "Atualizando as listas...";
    }

    public static String omnrqﾞᵎᵢʻⁱˋﹳᵢˈˉˉᵔᵎWPsYd() {
        return "prefs";
    }

    public static String originExtraOneKey() {
        return "categoria_serie_retorno_id";
    }

    public static String originExtraTwoKey() {
        return "serie_retorno_id";
    }

    public static String originNameExtraKey() {
        return "categoria_retorno_id";
    }

    public static String originTypeExtraKey() {
        return "filme_retorno_id";
    }

    public static String pIUFUﹶᴵˆˋﹳˎˉʽיˈcVnOy() {
        return "epg_channel_id";
    }

    public static String pUQhSʽᴵˉˈˏˆʼˊᵔʾﹶᵔᵎdoAjs() {
        return "usuario";
    }

    public static String parseFailedMessage() {
        return "Erro ao processar detalhes da s\u00e9rie.";
    }

    public static String playerTitleExtraKey() {
        return "video_title";
    }

    public static String playerUrlExtraKey() {
        return "video_url";
    }

    public static String plbgRﹶﾞʻᐧᴵـⁱٴـˋʼᐧPyjcD() {
        return "player_preferido";
    }

    public static String plotPlaceholder() {
        return "Sinopse n\u00e3o dispon\u00edvel.";
    }

    public static String prWwIˉʼᵎⁱˋﹳˊﹶʽʻʼˊـᵔᵎˏˈˑʽᵔLPCpI() {
        return "prefs";
    }

    public static String prefsName() {
        return "prefs";
    }

    public static String qFukxᵔﾞᵎʾﹳﹳⁱᴵˏˎˑʾˏVRHQu() {
        return "Erro: novela inv\u00e1lida.";
    }

    public static String qOfxpٴʾˆﾞᵔᴵـיˊʿˆᵢFeHFd() {
        return "Categorias de canais vazias ou nulas.";
    }

    public static String qcaJDʻٴˆˉᐧˋٴⁱـˉʿˉᵎʽkRYzZ() {
        return "OpenDNS";
    }

    public static String qrAjTﹶיᵢᴵיᵔˋﹳייˈיʾˆـⁱˏٴʾﹳˉᵢvfqoE() {
        return "Remover dos Favoritos";
    }

    public static String rCDBmʼᵔⁱᵔⁱʼᐧᵔˊʾʾʾˑᴵSuvFw() {
        return "Dados da novela n\u00e3o encontrados.";
    }

    public static String rNafTʻיʿʿᴵٴˑʽⁱᐧˆʻʾٴʼٴEcIaw() {
        return "categoria_serie_retorno_id";
    }

    public static String resultExtraOneKey() {
        return "categoria_serie_retorno_id";
    }

    public static String resultExtraTwoKey() {
        return "serie_retorno_id";
    }

    public static String rgXHfᴵٴﾞʻﹳˈʾʾᵔʿˊˈˋᐧBHRDG() {
        return "";
    }

    public static String rucLsˈᴵˉˊʿˏʼﾞˎˈᵔʻـʾˊˏٴᵔⁱZgGkx() {
        return "name";
    }

    public static String runtimeKey() {
        return "duration";
    }

    public static String runtimeLabel() {
        return "Dura\u00e7\u00e3o: ";
    }

    public static String sBuNtʿˉʻٴˉיˏـˏﹶٴˉˏᵎˑrvNLx() {
        return "Erro ao processar detalhes da novela.";
    }

    public static String sPBhbיˎʽʼˉˑˆʿˊˈﹶٴˏˎיᵎﹶʼᴵⁱTdOYX() {
        return "Salvar";
    }

    public static String sRkgoʻـˋʻⁱˈᵢˆˉʻٴᵔᐧﹳʼʽﹶיʼʻˋKwGaO() {
        return "Nenhum formato de v\u00eddeo dispon\u00edvel.";
    }

    public static String sSTUMˉʾˋˑʼˆʿˏٴᵔٴʻᵢᵎˉˆyeswd() {
        return "Sinopse n\u00e3o dispon\u00edvel.";
    }

    public static String savedPasswordKey() {
        return "senha";
    }

    public static String savedUsernameKey() {
        return "usuario";
    }

    public static String serieExtraKey() {
        return "extra_serie";
    }

    public static String serieNullMessage() {
        return "S\u00e9rie inv\u00e1lida.";
    }

    public static String synopsisDefault() {
        return "Sinopse n\u00e3o dispon\u00edvel.";
    }

    public static String synopsisKey() {
        return "plot";
    }

    public static String tDdWcˋﹳᵎˋʻˏʽᴵˈˉˊיˆﹶBzjnn() {
        return "Deseja realmente sair da sua conta?";
    }

    public static String tDooXʻᵢﹳʻﾞᵎﹳˎʽˑᴵʽˏᵎﾞⁱˎʼOFfux() {
        return "Acesso negado ao v\u00eddeo (usu\u00e1rio ou senha).";
    }

    public static String tNYITﹳˋˑٴʾˑـﹶᵔٴˈˊQsVBc() {
        return "";
    }

    public static String tagSuffix() {
        return "/player_api.php";
    }

    public static String tcwigﹶˏᴵـˋᵢיˉﹶˈˑˎᵔــᵔᵔˏᵔˉqZpqK() {
        return "Erro ao testar URL: ";
    }

    public static String tmdbIdFallbackKey() {
        return "tmdb";
    }

    public static String tmdbIdKey() {
        return "tmdb_id";
    }

    public static String tmdbIdPlaceholder() {
        return "0";
    }

    public static String tmdbIdSecondFallbackKey() {
        return "id";
    }

    public static String ucpjMˎˏᵔˆﹶיᵔˑLthKE() {
        return "N/A";
    }

    public static String vAGaaˎᵔﾞᵢיˋʾᴵˈˏzxDuZ() {
        return "Elenco: ";
    }

    public static String vAYpwˋᵎˊᵢˑˉˎˎˋיˆʿˉـﹶSMUSp() {
        return "Erro ao testar URL ";
    }

    public static String vJtawˋᵎʻﾞʿᵢˊˑʻᵢˉᐧRKQzO() {
        return "info";
    }

    public static String vlUwhᴵʾʻᵢˉʽˆʼʼKVpBS() {
        return "Sim";
    }

    public static String wIEgKᐧᴵﹳʿᵔᵎـᴵʽᐧˊʽˑʾʼʼᵎﹶSOYQj() {
        return "video_url";
    }

    public static String wsAAzⁱˎʽᐧᐧˉʽˑᴵʽﹳﹶˉᴵיˉˈʻDchrm() {
        return "Player interno";
    }

    public static String xtLHlᵢʻʾᵢʾיʾˉˋᐧʽـﹶˋʾʾdiPQn() {
        return "TMDB ID n\u00e3o encontrado para: ";
    }

    public static String yJLaNⁱـˉˉˑʾــslOoe() {
        return "AUTH_ERROR";
    }

    public static String yWAybˉⁱᴵᴵˊˆʼיˎˊᵢˏˆˈᵢᴵᴵـlyIcv() {
        return "Desativado";
    }

    public static String yearKey() {
        return "releasedate";
    }

    public static String yearLabel() {
        return "Ano: ";
    }

    public static String zsAgtˆˋᴵᐧʻﹶٴᵎʾʿٴˆˉᐧzinOK() {
        return "Adicionar aos Favoritos";
    }
}
