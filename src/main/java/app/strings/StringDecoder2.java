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

    public static String downloadWaitInterruptedPrefix() {
        return "Espera pelos downloads interrompida: ";
    }

    public static String coverKey() {
        return "cover";
    }

    public static String allLabel() {
        return "Todos";
    }

    public static String tmdbIdFallbackKey() {
        return "tmdb";
    }

    public static String favoritesCategoryId() {
        return "favorites";
    }

    public static String CCEnjʻᵔˊˎﾞˎיˆـʿˑˎRTGLz() {
        return "message";
    }

    public static String CFvazˏˏʾˑˑˑᐧᵎـﹳSaIck() {
        return "Status n\u00e3o encontrado no JSON de ";
    }

    public static String CpxeeʼʿᵔﾞﹶʿˑﾞˉˋᴵʼـᵢˊˑʽˆʼיLWLAE() {
        return "exp_date";
    }

    public static String CtPnTˈʻʻˏיᵔˑᵎיـˊᵔʼˉﹶᵎﹶhJRmi() {
        return "Erro ao converter exp_date: ";
    }

    public static String episodesKey() {
        return "episodes";
    }

    public static String DLYQKˈʼٴﾞיᐧpSqGZ() {
        return ":";
    }

    public static String DcPKMיᵔʽⁱᐧˎˊᐧˋיʼﹳـˎʿʻﹳﾞᵎⁱwpHQo() {
        return "last_content_update";
    }

    public static String emptyCategoriesLog() {
        return "categorias vazias/nulas";
    }

    public static String DfwrHˉˋʻⁱˉᵔˈﹶﹳʿˑʽʼـNPcVa() {
        return "status";
    }

    public static String DmpIcˎⁱᵎﾞʿʾʼˏᵎˏvxDxe() {
        return "Resposta inv\u00e1lida do servidor: ";
    }

    public static String qrCodeApiPath() {
        return "/api/qrcode.json";
    }

    public static String imagesNetworkErrorPrefix() {
        return "Erro de rede ao carregar imagens/QR: ";
    }

    public static String favoritesLabel() {
        return "Favoritos";
    }

    public static String keyName() {
        return "key";
    }

    public static String emptyText() {
        return "";
    }

    public static String EpKZEˋـʿᵢˊʽᐧﹳﾞᐧיˈᴵʾʽᐧˉˉCSrzK() {
        return "";
    }

    public static String categoryNameKey() {
        return "category_name";
    }

    public static String usingCachedColorsMessage() {
        return "Usando cores antigas do cache.";
    }

    public static String favoritosCategoryId() {
        return "favoritos";
    }

    public static String containerExtensionKey() {
        return "container_extension";
    }

    public static String runtimeKey() {
        return "duration";
    }

    public static String streamIconKey() {
        return "stream_icon";
    }

    public static String streamIdKey() {
        return "stream_id";
    }

    public static String HDukEٴﹶˉᐧˋˆᵔˏﹳᴵـᵎᵎٴᵎⁱᵎᵢRORWM() {
        return "Erro ao verificar status do ID: ";
    }

    public static String todosCategoryId() {
        return "todos";
    }

    public static String HYVNKᵢﾞⁱˎיˏʼʻSYTKd() {
        return "exp_date";
    }

    public static String categoryIdKey() {
        return "category_id";
    }

    public static String invalidSeasonNumberPrefix() {
        return "N\u00famero de temporada inv\u00e1lido: ";
    }

    public static String dataErrorPrefix() {
        return "Erro ao carregar dados: ";
    }

    public static String zero() {
        return "0";
    }

    public static String IygmTᵎיﾞᵎـᵢʾٴᵔʿᵢـﹶᵎʽˈQGNxR() {
        return "0";
    }

    public static String dashSeparator() {
        return " - ";
    }

    public static String endpointApiPath() {
        return "/api/endpoint.json";
    }

    public static String JiKhZـʽˏˎיʾﾞٴʼﹶﹳᵎٴـᵢˏᐧˋTFRPd() {
        return "Erro ao gerar teste: ";
    }

    public static String JkwrAʽˉⁱʾʽᵔﹳˋˋʽﹳﹳˏˊdajDf() {
        return "Erro de conex\u00e3o: ";
    }

    public static String loginFailedPrefix() {
        return "Erro ao fazer login: ";
    }

    public static String stopKey() {
        return "stop";
    }

    public static String KMucCᵔᐧˆˑـˆʿᴵᴵٴʾᵔDNdHX() {
        return "dd/MM/yyyy";
    }

    public static String titleKey() {
        return "title";
    }

    public static String downloadsFinishedMessage() {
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

    public static String savedUsernameKey() {
        return "usuario";
    }

    public static String MNsfnⁱˏˉˈˈـᵎᵔﾞٴˋﹶʻˊjqaLf() {
        return "usuario";
    }

    public static String MVuIvʻᵢיˊˋʼˏʽᵢـᐧᵔAzOvH() {
        return "Resposta inv\u00e1lida do servidor.";
    }

    public static String updateAvailableTitle() {
        return "Atualiza\u00e7\u00e3o Dispon\u00edvel";
    }

    public static String loginActivityTag() {
        return "LoginActivity";
    }

    public static String MkXJQﹶᴵʻˈʾʾיⁱʽʻˆᵢᵔٴAujCC() {
        return "LoginActivity";
    }

    public static String MwubpʿיﹳﹶʻˈˋʾˏˉⁱʽYybKA() {
        return "http://";
    }

    public static String addedKey() {
        return "added";
    }

    public static String qrCodeCacheKey() {
        return "cache_qrcode";
    }

    public static String episodiosSerieTag() {
        return "EpisodiosSerieActivity";
    }

    public static String synopsisKey() {
        return "plot";
    }

    public static String urlKey() {
        return "url";
    }

    public static String movieImageKey() {
        return "movie_image";
    }

    public static String scheduledCategoryId() {
        return "scheduled";
    }

    public static String emptyColorsResponseMessage() {
        return "Resposta de cores vazia, usando cache.";
    }

    public static String directSourceKey() {
        return "direct_source";
    }

    public static String startKey() {
        return "start";
    }

    public static String emptyEpgMessage() {
        return "EPG vazio/nulo";
    }

    public static String configServiceTag() {
        return "ConfigService";
    }

    public static String prefsName() {
        return "prefs";
    }

    public static String QlrNsʿﹳיʽᵎﹶﹶיᴵʽˉﹶˑﹳTCBhE() {
        return "prefs";
    }

    public static String versionCheckErrorPrefix() {
        return "Erro ao verificar vers\u00e3o do app: ";
    }

    public static String fullscreenPlayerTag() {
        return "FullscreenPlayer";
    }

    public static String RmgJtٴʿᐧˋﹶʽˑʼʽיᵎٴˑʽʻˆٴˆˆʽjLRVM() {
        return "LoginActivity";
    }

    public static String emptyImagesResponseMessage() {
        return "Resposta vazia ao buscar imagens.";
    }

    public static String ShNSTˊᵢᵢˈיˆˏˆˑˆᵎᵎʾˆʼʼˆʼgyyAY() {
        return "Porta inv\u00e1lida: ";
    }

    public static String SkiZrﹶˊᵔיᴵﹶʼᵔˆʽˎﹶﹳˊKiNoN() {
        return "Falha no login: ";
    }

    public static String TbnSMٴﾞˊـﹶˉᵔˊᴵⁱʻﹶﹶˋʾˋˊﹳﹶʿuyqNV() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static String updateLabel() {
        return "Atualizar";
    }

    public static String ThXClﹶˑˑˆˉיﹶˎᵎʾˋʽʻˏTbCJl() {
        return "usuario";
    }

    public static String TnoNhˉᵢˆˊـʼˑـʽٴﾞQpoyi() {
        return ". Usando porta padr\u00e3o.";
    }

    public static String versionKey() {
        return "versao";
    }

    public static String allCategoryId() {
        return "all";
    }

    public static String UTbsLˆˆʿⁱﹶⁱᴵﹶˈˋʻﾞrDDMM() {
        return "/api/status.php?id=";
    }

    public static String emptyQrResponseMessage() {
        return "Resposta vazia ao buscar QR codes.";
    }

    public static String episodeNumKey() {
        return "episode_num";
    }

    public static String imagesCacheKey() {
        return "cache_imagens";
    }

    public static String savedPasswordKey() {
        return "senha";
    }

    public static String noEpisodesMessage() {
        return "Nenhum epis\u00f3dio encontrado.";
    }

    public static String XdjTCˎﾞˋⁱˏᴵʻⁱˊﹳﹶـIxyPi() {
        return "ConfigService";
    }

    public static String imagesApiPath() {
        return "/api/imagens.json";
    }

    public static String YVBXuٴᵢˏʻˏﾞـʿˈˉᵔˈʾייʼcBfKn() {
        return "user_info";
    }

    public static String waitingForDownloadsMessage() {
        return "Aguardando downloads...";
    }

    public static String playerApiUsernamePrefix() {
        return "/player_api.php?username=";
    }

    public static String ZHEFoˏᵢʽˉᵎˆʾᵎˉﾞʼᵢˉﾞˉʽˑˊʿᵔـZcGbb() {
        return "message";
    }

    public static String seasonKey() {
        return "season";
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

    public static String seriesIdKey() {
        return "series_id";
    }

    public static String colorsApiPath() {
        return "/api/cores.json";
    }

    public static String episodesJsonErrorPrefix() {
        return "Erro ao processar JSON de epis\u00f3dios: ";
    }

    public static String bgVZyᵢˋˉˉˊﾞˈˉʾʿˆˑsSNLk() {
        return "null";
    }

    public static String ratingKey() {
        return "rating";
    }

    public static String colonSeparator() {
        return ": ";
    }

    public static String cLimbˑﹳˊˉˉـיـˈᴵᵢⁱٴᵔᐧﹳʼʾByKui() {
        return ": ";
    }

    public static String imagesKey() {
        return "imagens";
    }

    public static String cjSlnⁱٴـˊᵔٴⁱיˈⁱᐧˏﹳᵔʿᵔʼﾞʾⁱDkOpS() {
        return "status";
    }

    public static String crlUuᵢᵔʻˊיʼـʼˏˑﾞʾᵢˉˋﹳʿﾞmrOKf() {
        return "senha";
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

    public static String passwordParamPrefix() {
        return "&password=";
    }

    public static String davYOʾʽˆʿˏᐧˊˉʾʻʿﹳᵢʼٴˆdnobi() {
        return "&password=";
    }

    public static String settingsErrorPrefix() {
        return "Erro ao carregar configura\u00e7\u00f5es: ";
    }

    public static String defaultProtocol() {
        return "http";
    }

    public static String deviceParamPrefix() {
        return "&device_id=";
    }

    public static String epgChannelIdKey() {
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

    public static String channelWithoutBaseNamePrefix() {
        return "Canal sem nome base: ";
    }

    public static String eOlLWיⁱᵢˉʼʾﹳיˈʾˆٴﾞﹶpxpLq() {
        return "Erro de conex\u00e3o com o servidor.";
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

    public static String extraResponseKey() {
        return "data";
    }

    public static String fDwlbיـᵎˑˊﹶᵔˏﹶᵔʿᵢʾˏᵔٴzUiHR() {
        return "Active";
    }

    public static String nameKey() {
        return "name";
    }

    public static String downloadStartingMessage() {
        return "Iniciando download de todo o conte\u00fado...";
    }

    public static String gaKUsﹳʼˆᴵᐧٴUdBOa() {
        return "1";
    }

    public static String colorsKey() {
        return "cores";
    }

    public static String dotPattern() {
        return "\\.";
    }

    public static String currentChannelGoneMessage() {
        return "canal atual n\u00e3o est\u00e1 mais na lista; iniciando primeiro canal";
    }

    public static String cachedImagesReadErrorPrefix() {
        return "Erro ao ler lista de imagens do cache: ";
    }

    public static String hkgnhʽˋˉʽﹳיᐧᵔᵢיᐧᐧRLPTI() {
        return " - ";
    }

    public static String hostKey() {
        return "url";
    }

    public static String missingEpisodesPrefix() {
        return "Objeto 'episodes' ausente; JSON: ";
    }

    public static String iEFmbˉʼʻˈﹶˆʽᵔᐧˎʼʿﹳʽⁱـᐧmYbsm() {
        return "expiry_date";
    }

    public static String programmeTag() {
        return "programme";
    }

    public static String iPMJMᵔⁱﹳﾞʾיᵎˏᵔʻᐧﹶﹳᴵᵔˏnsOeU() {
        return "/player_api.php?username=";
    }

    public static String iReDGــˎˉˉˊˈˈᴵᵢˎʻˆˊᵎⁱᴵـʼʻSyCfk() {
        return "dns";
    }

    public static String channelKey() {
        return "channel";
    }

    public static String idKey() {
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

    public static String downloadTimeoutMessage() {
        return "Tempo esgotado: nem todos os downloads terminaram em 120 s.";
    }

    public static String dynamicMessageErrorPrefix() {
        return "Falha na mensagem din\u00e2mica: ";
    }

    public static String descKey() {
        return "desc";
    }

    public static String kkvqbﾞˏﹶﾞﹶʿʾᵔᵢـʿᵎˑˑـʼSzlkz() {
        return "Erro ao processar resposta de login: ";
    }

    public static String updateAvailableMessage() {
        return "Uma nova vers\u00e3o do aplicativo est\u00e1 dispon\u00edvel. Atualize para continuar.";
    }

    public static String contentServiceTag() {
        return "ContentService";
    }

    public static String lLAtSᵢﹶˎﹶﾞʼˆˆᐧˏʻﹶˋʽʼⁱﾞˈexSlM() {
        return "prefs";
    }

    public static String xmltvUsernamePrefix() {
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

    public static String noSeasonsMessage() {
        return "Nenhuma temporada encontrada.";
    }

    public static String cachedQrReadErrorPrefix() {
        return "Erro ao ler QR/endpoint do cache: ";
    }

    public static String macId() {
        return "";
    }

    public static String versionApiPath() {
        return "/api/versao.json";
    }

    public static String nHCTbᵢᵢˏʻʻיﹶʽʼˑٴـˈٴʿﾞˏʼﾞˈᵔjMHhb() {
        return "active";
    }

    public static String nameParam() {
        return "&name=";
    }

    public static String homeActivityTag() {
        return "HomeActivity";
    }

    public static String npKjqʻˎˉᐧᵎיʽﹶـʻᵔᵎˑᵢיˆdWEGu() {
        return "Conta inativa.";
    }

    public static String nzruEٴﹳˈʼٴﾞˎـˏᴵᵢٴٴˏᵢˏKRBXe() {
        return "Resposta vazia do servidor.";
    }

    public static String unreadableSerieMessage() {
        return "N\u00e3o foi poss\u00edvel ler os dados da s\u00e9rie.";
    }

    public static String pTZjVʾˏʿᴵˎᴵʼˎﾞˊᐧˎʻʻˊᴵᐧᴵˏﹶPDwdK() {
        return "Acesso negado: ";
    }

    public static String releaseDateKey() {
        return "releasedate";
    }

    public static String packageParam() {
        return "&package=";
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

    public static String infoKey() {
        return "info";
    }

    public static String qSNnkˑˊʼᵢـﾞxohlh() {
        return "status";
    }

    public static String qSapsʾʻٴˉˈʽⁱˆٴʻˏʽـʿʾˊᴵˈPZTLy() {
        return "Erro ao buscar status de ";
    }

    public static String fullscreenPlayerActivityTag() {
        return "FullscreenPlayerActivity";
    }

    public static String requestErrorMessage() {
        return "Erro de rede ao validar a chave.";
    }

    public static String resultSeparator() {
        return "|";
    }

    public static String emptyChannelsLog() {
        return "canais vazios/nulos";
    }

    public static String rrWKcٴˆᵢˉⁱˏﹶـʽᵔˊˉᐧᵔʽـﹳᐧwhkuY() {
        return "LoginActivity";
    }

    public static String updateDownloadErrorPrefix() {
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

    public static String tfmCPᐧˏᵔʼˑـﾞˑˎʻˉˑˏʾᵢﾞWsaeQ() {
        return "https://";
    }

    public static String tlLjoˆᵢˎʾʿʻˑᵎʽᵎʼʼftsqR() {
        return "&device_id=";
    }

    public static String missingColorsMessage() {
        return "Objeto de cores ausente ou JSON inv\u00e1lido.";
    }

    public static String userKey() {
        return "";
    }

    public static String userKeyParam() {
        return "&user_key=";
    }

    public static String colorsCacheKey() {
        return "cache_cores";
    }

    public static String scheduledLabel() {
        return "Agendados";
    }

    public static String channelsFailedMessage() {
        return "Falha ao carregar canais.";
    }

    public static String noSynopsisText() {
        return "Sem sinopse dispon\u00edvel.";
    }

    public static String xZidzⁱʻᵎˆˊˑיﾞﾞˎʽᐧʿʾwfCOo() {
        return "0";
    }

    public static String yKustʾˊᵔٴᵢٴᐧˏˏˊʿʼˋᵢOGESY() {
        return "port";
    }

    public static String seasonLabel() {
        return "Temporada ";
    }

    public static String episodesParseFailedMessage() {
        return "Erro ao processar epis\u00f3dios.";
    }

    public static String colorsNetworkErrorPrefix() {
        return "Erro de rede ao carregar cores: ";
    }

    public static String cachedContentProcessedMessage() {
        return "Conte\u00fado em cache processado.";
    }

    public static String qualityGroupsPrefix() {
        return "Grupos por qualidade: ";
    }

    public static String zkZDHʽᐧﹶᵔﹶʿʼˊhHIzR() {
        return "senha";
    }

    public static String noVideoFormatMessage() {
        return "Nenhum formato de v\u00eddeo dispon\u00edvel.";
    }

    public static String detalhesKidsTag() {
        return "DetalhesKidsActivity";
    }

    public static String customDnsTitle() {
        return "DNS personalizado";
    }

    public static String openDnsPrimaryDns() {
        return "208.67.222.222";
    }

    public static String emptyUrlMessage() {
        return "URL de reprodu\u00e7\u00e3o n\u00e3o dispon\u00edvel.";
    }

    public static String noLabel() {
        return "N\u00e3o";
    }

    public static String openDnsSecondaryDns() {
        return "208.67.220.220";
    }

    public static String renewalUrlKey() {
        return "renewal_url";
    }

    public static String dot() {
        return ".";
    }

    public static String cancelLabel() {
        return "Cancelar";
    }

    public static String directorLabel() {
        return "Diretor: ";
    }

    public static String googleSecondaryDns() {
        return "8.8.4.4";
    }

    public static String removeFromFavoritesLabel() {
        return "Remover dos Favoritos";
    }

    public static String favoritesPrefKey() {
        return "favorite_movie_ids";
    }

    public static String sportsChannelsFailedMessage() {
        return "Falha ao carregar canais esportivos.";
    }

    public static String categoryBlockDialogTag() {
        return "CategoryBlockDialog";
    }

    public static String saveLabel() {
        return "Salvar";
    }

    public static String tmdbIdKey() {
        return "tmdb_id";
    }

    public static String headMethod() {
        return "HEAD";
    }

    public static String disabledLabel() {
        return "Desativado";
    }

    public static String renewalPath() {
        return "/renovar.php?id=";
    }

    public static String movieExtraKey() {
        return "extra_filme";
    }

    public static String barSeparator() {
        return " | ";
    }

    public static String directorPlaceholder() {
        return "Diretor: N/A";
    }

    public static String emptyChannelsMessage() {
        return "Canais vazios ou nulos.";
    }

    public static String cloudflareLabel() {
        return "Cloudflare";
    }

    public static String detalhesNovelaTag() {
        return "DetalhesNovelaActivity";
    }

    public static String castLabel() {
        return "Elenco: ";
    }

    public static String novelaDetailsErrorPrefix() {
        return "Erro ao aplicar detalhes da novela: ";
    }

    public static String missingMovieDataMessage() {
        return "Dados do filme n\u00e3o encontrados.";
    }

    public static String dnsOff() {
        return "OFF";
    }

    public static String playerApiPath() {
        return "/player_api.php";
    }

    public static String genreLabel() {
        return "G\u00eanero: ";
    }

    public static String hyphen() {
        return "-";
    }

    public static String authError() {
        return "AUTH_ERROR";
    }

    public static String synopsisPlaceholder() {
        return "Sinopse n\u00e3o dispon\u00edvel.";
    }

    public static String serieReturnIdKey() {
        return "serie_retorno_id";
    }

    public static String logoutTitle() {
        return "Sair";
    }

    public static String playerTitleExtraKey() {
        return "video_title";
    }

    public static String liveStreamsAction() {
        return "&action=get_live_streams";
    }

    public static String renewalDialogTag() {
        return "RenewalWebViewDialogFragment";
    }

    public static String detailsErrorMessage() {
        return "Erro ao carregar detalhes.";
    }

    public static String novelaParseFailedMessage() {
        return "Erro ao processar detalhes da novela.";
    }

    public static String castPlaceholder() {
        return "Elenco: N/A";
    }

    public static String cloudflarePrimaryDns() {
        return "1.1.1.1";
    }

    public static String detalhesFilmeTag() {
        return "DetalhesFilmeActivity";
    }

    public static String addToFavoritesLabel() {
        return "Adicionar aos Favoritos";
    }

    public static String choosePlayerTitle() {
        return "Escolha o player";
    }

    public static String channelLoadTaskTag() {
        return "ChannelLoadTask";
    }

    public static String novelaExtraKey() {
        return "extra_novela";
    }

    public static String googleLabel() {
        return "Google";
    }

    public static String videoAccessDeniedMessage() {
        return "Acesso negado ao v\u00eddeo (usu\u00e1rio ou senha).";
    }

    public static String novelaDetailsUnavailableMessage() {
        return "Detalhes n\u00e3o dispon\u00edveis.";
    }

    public static String genreYearLabel() {
        return "G\u00eanero/Ano: ";
    }

    public static String novelaCategoryReturnIdKey() {
        return "categoria_novela_retorno_id";
    }

    public static String genreInfoKey() {
        return "genre";
    }

    public static String movieReturnIdKey() {
        return "filme_retorno_id";
    }

    public static String invalidRenewalAddressMessage() {
        return "Endere\u00e7o de renova\u00e7\u00e3o inv\u00e1lido.";
    }

    public static String moviePath() {
        return "/movie/";
    }

    public static String channelsErrorPrefix() {
        return "Erro ao carregar canais: ";
    }

    public static String externalPlayerLabel() {
        return "Player externo";
    }

    public static String detailsParseErrorPrefix() {
        return "Erro ao processar detalhes do filme: ";
    }

    public static String detailsUnavailableMessage() {
        return "Detalhes da s\u00e9rie n\u00e3o dispon\u00edveis.";
    }

    public static String missingValueText() {
        return "N/A";
    }

    public static String cloudflareSecondaryDns() {
        return "1.0.0.1";
    }

    public static String favoriteNovelasKey() {
        return "favorite_novelas_ids";
    }

    public static String invalidRenewalUrlMessage() {
        return "URL de renova\u00e7\u00e3o inv\u00e1lida.";
    }

    public static String activeCustomDnsKey() {
        return "active_custom_dns";
    }

    public static String errorLogPrefix() {
        return "Erro ao aplicar detalhes da s\u00e9rie: ";
    }

    public static String sportsGuideTag() {
        return "SportsGuideFragment";
    }

    public static String favoritesKey() {
        return "favorite_series_ids";
    }

    public static String favoritesReadErrorPrefix() {
        return "ClassCastException ao carregar favoritos (provavelmente dados antigos). Limpando: ";
    }

    public static String sportsChannelsErrorPrefix() {
        return "Erro ao carregar canais esportivos: ";
    }

    public static String openKidsExtraKey() {
        return "abrir_kids_fragment";
    }

    public static String usuarioFragmentTag() {
        return "UsuarioFragment";
    }

    public static String directorKey() {
        return "director";
    }

    public static String genrePlaceholder() {
        return "G\u00eanero: N/A";
    }

    public static String serieCategoryReturnIdKey() {
        return "categoria_serie_retorno_id";
    }

    public static String openSeriesExtraKey() {
        return "abrir_series_fragment";
    }

    public static String categoryReturnIdKey() {
        return "categoria_retorno_id";
    }

    public static String openMoviesExtraKey() {
        return "abrir_filmes_fragment";
    }

    public static String androidIdKey() {
        return "android_id";
    }

    public static String novelaReturnIdKey() {
        return "novela_retorno_id";
    }

    public static String invalidMovieMessage() {
        return "Erro: filme inv\u00e1lido.";
    }

    public static String liveCategoriesAction() {
        return "&action=get_live_categories";
    }

    public static String castKey() {
        return "cast";
    }

    public static String googlePrimaryDns() {
        return "8.8.8.8";
    }

    public static String openNovelasExtraKey() {
        return "abrir_novelas_fragment";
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

    public static String updatingListsMessage() {
        return "Atualizando as listas...";
    }

    public static String parseFailedMessage() {
        return "Erro ao processar detalhes da s\u00e9rie.";
    }

    public static String playerUrlExtraKey() {
        return "video_url";
    }

    public static String preferredPlayerKey() {
        return "player_preferido";
    }

    public static String invalidNovelaMessage() {
        return "Erro: novela inv\u00e1lida.";
    }

    public static String emptyChannelCategoriesMessage() {
        return "Categorias de canais vazias ou nulas.";
    }

    public static String openDnsLabel() {
        return "OpenDNS";
    }

    public static String missingNovelaDataMessage() {
        return "Dados da novela n\u00e3o encontrados.";
    }

    public static String runtimeLabel() {
        return "Dura\u00e7\u00e3o: ";
    }

    public static String serieExtraKey() {
        return "extra_serie";
    }

    public static String serieNullMessage() {
        return "S\u00e9rie inv\u00e1lida.";
    }

    public static String logoutConfirmMessage() {
        return "Deseja realmente sair da sua conta?";
    }

    public static String urlTestFailedPrefix() {
        return "Erro ao testar URL: ";
    }

    public static String urlTestErrorPrefix() {
        return "Erro ao testar URL ";
    }

    public static String yesLabel() {
        return "Sim";
    }

    public static String internalPlayerLabel() {
        return "Player interno";
    }

    public static String yearLabel() {
        return "Ano: ";
    }
}
