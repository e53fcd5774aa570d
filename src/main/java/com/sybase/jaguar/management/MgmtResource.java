/*
 * Collects the management layer's message keys as string constants and offers static lookups that
 * resolve them through one shared ResourceManagerImpl built for this class. A caller passes a
 * constant such as INVALID_PORT ("050125") to a getString or getChar overload, which hands the key
 * and any default or argument array unchanged to that shared manager. setLocale changes the same
 * instance that every later lookup uses, so one caller's locale change applies to all callers. The
 * class cannot be instantiated and holds no state beside that manager.
 */
package com.sybase.jaguar.management;

import com.sybase.jaguar.resource.ResourceManager;
import com.sybase.jaguar.resource.ResourceManagerImpl;

import java.util.Locale;

/**
 * Every member is static, so callers use the class name directly and all of them share the one
 * manager held in _resources.
 */
public class MgmtResource {

	/**
	 * The private constructor stops code outside the class from creating instances, so the static
	 * constants and lookups are the only way to use it.
	 */
	private MgmtResource() {
	}

	/**
	 * Keys are six-digit strings that start at 050001 and count upward, mostly in declaration
	 * order. They are compile-time constants, so javac copies each literal into every class that
	 * reads it, and a changed value takes effect in those callers only after they are recompiled.
	 */
	public static final String				MISSING_LOG_PROFILE_ERROR			= "050001";
	public static final String 				ADD_LOG_PROFILE_ERROR				= "050002";
	public static final String				NULL_LOG_PROFILE					= "050003";
	public static final String				DELETE_DEFAULT_LOG_PROFILE_ERROR 	= "050004";
	public static final String				REFLECT_ERROR						= "050005";
	public static final String				UNABLE_TO_REMOVE_ML_FROM_DB			= "050006";
	public static final String				MS_NOT_CONF_REMOVE_LISTENERS		= "050007";
	public static final String 				NULL_MCF_NAME						= "050008";
	public static final String				CANT_CONVERT_TO_INT					= "050009";
	public static final String				MCF_ADDED_CANT_BE_NULL				= "050010";
	public static final String				MCF_REMOVED_CANT_BE_NULL			= "050011";
	public static final String				ARG_IS_NOT_NUMBER					= "050012";
	public static final String				NULL_ARG							= "050013";
	public static final String				NUMB_IS_NOT_POSITIVE				= "050014";
	public static final String				GENERATE_CODE_FILE_INFO				= "050015";
	public static final String				GENERATE_CODE_COMP_OPTS				= "050016";
	public static final String				PARAM_LOOKUP_FAILED					= "050017";
	public static final String				IDL_LOOKUP_ERROR					= "050018";
	public static final String				EXCEPTION_REFRESHING_SERVERS	 	= "050019";
	public static final String				ERROR_NULL_INST						= "050020";
	public static final String				NULL_INSTANCEPOOL					= "050021";
	public static final String				NULL_CONNECTOR_NAME					= "050022";
	public static final String				NULL_CONN_CACHE_NAME				= "050023";
	public static final String				ERROR_MSG							= "050024";
	public static final String				INVALID_DEPLOY_MSG					= "050025";
	public static final String				NULL_INSTANCE_POOL_NAME				= "050026";
    /**
     * The INVALID_ keys run contiguously from 050027 to 050052, and only the indentation changes
     * here. INVALID_APPLICATION, INVALID_APPCLIENT and INVALID_APP are three separate keys
     * (050027, 050028, 050029), so a caller must pick the exact one it needs.
     */
    public static final String              INVALID_APPLICATION                 = "050027";
    public static final String              INVALID_APPCLIENT                   = "050028";
    public static final String              INVALID_APP                         = "050029";
	public static final String 				INVALID_ARGUMENT					= "050030";
    public static final String              INVALID_IIOP_ERROR                  = "050031";
    public static final String              INVALID_SERVER_NAME                 = "050032";
    public static final String				INVALID_LISTENER					= "050033";
    public static final String				INVALID_COMPONENT					= "050034";
    public static final String 				INVALID_CONTROL_INTERFACE			= "050035";
    public static final String				INVALID_JNAME						= "050036";
    public static final String				INVALID_CONN_CACHE_NAME				= "050037";
    public static final String				INVALID_UUID						= "050038";
    public static final String 				INVALID_INTERFACE_NAME				= "050039";
    public static final String				INVALID_FILTER_NAME					= "050040";
    public static final String				INVALID_ENTITY_COLLECTION_NAME		= "050041";
    public static final String				INVALID_INSTANCEPOOL				= "050042";
    public static final String				INVALID_TYPE_LIB					= "050043";
    public static final String				INVALID_CLASS_NAME					= "050044";
    public static final String 				INVALID_LIB_LIST					= "050045";
    public static final String				INVALID_ISOLATION_LEVEL				= "050046";
	public static final String				INVALID_TRAN_ATTR					= "050047";
	public static final String				INVALID_METHOD_NAME	    			= "050048";
    public static final String				INVALID_ARGUMENT_TYPE				= "050049";
    public static final String				INVALID_COMPONENT_TYPE				= "050050";
    public static final String				INVALID_PACKAGE						= "050051";
    public static final String              INVALID_PARAMETER                   = "050052";
    /**
     * Bare nouns such as APP (050053), PACKAGE (050055) and ROLE (050066) are keys of their own,
     * separate from INVALID_APP (050029) and PACKAGE_NAME (050136). Using one in place of another
     * passes a different key to the manager.
     */
    public static final String              APP                                 = "050053";
    public static final String				NULL_PACKAGE_NAME					= "050054";
    public static final String				PACKAGE								= "050055";
    public static final String              PARAMETER                   		= "050056";
    public static final String              CONN_CACHE        					= "050057";
    public static final String				NULL_WEB_APP						= "050058";
    public static final String				NULL_APP_CLIENT						= "050059";
    public static final String				NULL_ROLE_NAME						= "050060";
    public static final String              APPCLIENT                        	= "050061";
    public static final String              WEBAPP                      	 	= "050062";
    public static final String				METHOD								= "050063";
    public static final String				COMPONENT							= "050064";
    public static final String				LISTENER                     			= "050065";
    public static final String 				ROLE								= "050066";

	/**
	 * ADD_NULL and REMOVE_NULL form an adjacent pair (050067, 050068), apart from
	 * MCF_ADDED_CANT_BE_NULL and MCF_REMOVED_CANT_BE_NULL at 050010 and 050011.
	 */
	public static final String				ADD_NULL							 = "050067";
	public static final String				REMOVE_NULL							 = "050068";

	/**
	 * The sequence continues without a gap after 050068. ONE_URL_ERROR and ONE_WEIGHT_ERROR take
	 * 050070 and 050071, and the numbered JAVATYPE_ERROR variants take 050072 through 050075.
	 */
	public static final String				RETRIEVE_FILE_ERROR					= "050069";
    public static final String              ONE_URL_ERROR                        = "050070";
    public static final String              ONE_WEIGHT_ERROR                     = "050071";
    public static final String              JAVATYPE_ERROR                       = "050072";
    public static final String              JAVATYPE_ERROR2                      = "050073";
    public static final String              JAVATYPE_ERROR3                      = "050074";
    public static final String              JAVATYPE_ERROR4                      = "050075";
    public static final String              NONJAVATYPE_ERROR                    = "050076";
    public static final String              JAVANAME_ERROR                       = "050077";
    public static final String              NO_DLL_ERROR                         = "050078";
    public static final String              NO_DLL_ERROR2                        = "050079";
    /**
     * These three lines are aligned with tabs, but their values carry on the same sequence, 050080
     * to 050082.
     */
    public static final String 				INVALID_PROP_ERROR 		= "050080";
    public static final String 				INTERFACE_NOT_EXIST 		= "050081";
    public static final String 				NULL_INTERFACE 			= "050082";

	/**
	 * INVALID_ROLE_NAME and INVALID_ROLE_NAME2 are two distinct keys (050083, 050084), not one key
	 * with a variant, and NO_SUCH_ROLE follows at 050085.
	 */
	public static final String				 INVALID_ROLE_NAME			 = "050083";
	public static final String				 INVALID_ROLE_NAME2 		 = "050084";
	public static final String              NO_SUCH_ROLE                = "050085";
    public static final String              LOOK_UP_FAILED              = "050086";

	/**
	 * The event and resource keys fill 050087 to 050098. Each numbered "2" variant, such as
	 * INVALID_EVENT_TYPE2 at 050091, is again a key of its own.
	 */
	public static final String				 NULL_EVENT_TYPE			 = "050087";
	public static final String				 NULL_EVENT					 = "050088";
	public static final String				 INVALID_EVENT_ARG			 = "050089";
	public static final String				 INVALID_EVENT_TYPE			 = "050090";
	public static final String				 INVALID_EVENT_TYPE2		 = "050091";
	public static final String				 NULL_RESOURCE				 = "050092";
	public static final String				 INVALID_RESOURCE_TYPE		 = "050093";
	public static final String				 INVALID_RESOURCE_TYPE2		 = "050094";
	public static final String 				 INVALID_TRANS_MODEL 		 = "050095";
    public static final String				 ARG_NOT_NUM                 = "050096";
    public static final String               ARG_LESS                    = "050097";
	public static final String              INVALID_RESOURCE_ARG        = "050098";

	/**
	 * ENTITY_EXISTS starts a short run of entity keys, 050099 to 050101.
	 */
	public static final String				 ENTITY_EXISTS				= "050099";
	public static final String              ENTITY_REMOVE_ERROR         = "050100";
    public static final String              ENTITY_DEFINE_ERROR         = "050101";

    public static final String              CODE_GEN_FAILED             = "050102";

    public static final String              FILE_GET_FAILED             = "050103";
    public static final String              HTML_GEN_FAILED             = "050104";

	/**
	 * CLONE_FAILED, CREATE_FAILED and REMOVE_FAILED hold 050105 to 050107, between FILE_GET_FAILED
	 * (050103) and UPDATE_ERROR (050108).
	 */
	public static final String				 CLONE_FAILED				= "050105";
	public static final String				 CREATE_FAILED				= "050106";
    public static final String              REMOVE_FAILED               = "050107";

    public static final String              UPDATE_ERROR    			= "050108";

    /**
     * The IDL and method keys at 050109 to 050111 come before the null-argument keys for return
     * type, parameter type and parameter mode (050112 to 050114).
     */
    public static final String              IDL_UPDATE_ERROR            = "050109";
    public static final String              METHOD_LOOKUP_ERROR         = "050110";
    public static final String         		METHOD_IDL_ERROR_REVERTING  = "050111";
    public static final String              NULL_RETURN_TYPE            = "050112";
    public static final String              NULL_PARAM_TYPE             = "050113";
    public static final String              NULL_PARAM_MODE          	= "050114";
    public static final String              NULL_WEBAPP_NAME            = "050115";
    public static final String              NULL_FILTER_NAME            = "050116";
    public static final String              INVALID_PARAM_MODE          = "050117";

    /**
     * The three driver keys take 050118 to 050120 in declaration order.
     */
    public static final String 				LOAD_DRIVER_ERROR 			= "050118";
    public static final String 				DRIVER_CONN_ERROR 			= "050119";
    public static final String 				DRIVER_CONN_FAILED			= "050120";

    public static final String				NULL_VALUE					= "050121";
    public static final String				INVALID_TYPE				= "050122";
    public static final String				INVALID_MODE				= "050123";

    /**
     * The INVALID_ name keys for host, port, user and the others take 050124 to 050131.
     * INVALID_SERVERNAME (050128) is a different key from INVALID_SERVER_NAME (050032).
     */
    public static final String 				INVALID_HOSTNAME 			= "050124";
    public static final String				INVALID_PORT				= "050125";
    public static final String				INVALID_USERNAME			= "050126";
    public static final String				INVALID_SECURITYNAME		= "050127";
    public static final String				INVALID_SERVERNAME			= "050128";
    public static final String				INVALID_SERVLETNAME			= "050129";
    public static final String				INVALID_WEBAPPNAME			= "050130";
    public static final String				INVALID_USERNAME2			= "050131";
    /**
     * USER_NAME and USER (050132, 050133) start a run of bare nouns that continues through
     * LISTENER_PROFILE at 050142.
     */
    public static final String				USER_NAME					= "050132";
	public static final String				USER						= "050133";

    public static final String				GROUP						= "050134";
    public static final String				GROUP_NAME					= "050135";
    public static final String				PACKAGE_NAME				= "050136";
    public static final String				COMPONENT_NAME				= "050137";

    public static final String				PROFILE						= "050138";
    public static final String				SERVLET						= "050139";
    public static final String				DIGITAL_ID					= "050140";
    public static final String				APPLICATION	 				= "050141";
	public static final String				LISTENER_PROFILE			= "050142";

	/**
	 * The NULL_ keys here (050143 to 050155) are separate from the later NULL_*_NAME keys:
	 * NULL_SERVER is 050145 while NULL_SERVER_NAME is 050302.
	 */
	public static final String				NULL_STRING					= "050143";
	public static final String				NULL_CLUSTER				= "050144";
	public static final String				NULL_SERVER					= "050145";
	public static final String				NULL_MODULE					= "050146";
	public static final String				NULL_PACKAGE				= "050147";
	public static final String				NULL_CONN_CACHE				= "050148";
	public static final String				NULL_SERVLET				= "050149";
	public static final String				NULL_FILTER					= "050150";
	public static final String				NULL_CONNECTOR				= "050151";
	public static final String				NULL_ENTITYCOLLECTION		= "050152";
	public static final String				NULL_MESSAGE				= "050153";
	public static final String				NULL_AGENT					= "050154";
	public static final String				NULL_MESSAGE_NAME			= "050155";

	/**
	 * The keys for ORB, security and repository steps run from 050156 to 050164.
	 */
	public static final String				INIT_ORB_FAILED				= "050156";
	public static final String				SCL_PROFILE_FAILED			= "050157";
	public static final String				CERT_LABEL_FAILED			= "050158";
	public static final String				GET_MODULES_FAILED			= "050159";
	public static final String				GET_TOKENS_FAILED			= "050160";
	public static final String				GET_TOKENSCTX_FAILED		= "050161";
	public static final String				LOGIN_SEC_FIRST				= "050162";
	public static final String				ENTER_PASSWORD				= "050163";
	public static final String				REFRESH_REPO_FAILED			= "050164";

    /**
     * The OS user, group and remove keys take 050165 to 050169.
     */
    public static final String 				INVALID_OSUSER 				= "050165";
    public static final String 				INVALID_OSGROUP 			= "050166";
    public static final String 				REMOVE_EXCLUSION			= "050167";
    public static final String 				REMOVE_AUTHORIZED			= "050168";
    public static final String 				REMOVE_ADMIN_ERROR			= "050169";

    public static final String				DIGITAL_ID_FAILED			= "050170";
    public static final String				ENTRUST_NOT_AVA				= "050171";

    /**
     * INIT_RT_ERROR stands alone at 050172, between the digital-ID pair and the shutdown pair.
     */
    public static final String				INIT_RT_ERROR				= "050172";

	public static final String				SHUTDOWN_FAILED				= "050173";
	public static final String				RESTART_FAILED				= "050174";

	/**
	 * INVALID_JAVA_LIB (050175) is distinct from INVALID_LIB_LIST (050045).
	 */
	public static final String				INVALID_JAVA_LIB			= "050175";

	/**
	 * The three repository keys take 050176 to 050178, just before the runtime-statistics block.
	 */
	public static final String				REPO_CONN_ERROR				= "050176";
	public static final String				REPO_INIT_ERROR				= "050177";
	public static final String				REPO_READ_ERROR				= "050178";

    /**
     * NA_STRING (050179) opens the runtime-statistics block that runs through 050257.
     */
    public static final String				NA_STRING					= "050179";
    /**
     * CPU_PERCENT and its _DESC partner sit next to each other (050180, 050181), unlike the RT_
     * keys below, whose partners are declared in a separate list.
     */
    public static final String              CPU_PERCENT                 = "050180";
    public static final String              CPU_PERCENT_DESC            = "050181";
    /**
     * Each RT_ key from RT_PEAK_TRANS_ROLLED (050182) through RT_NETWORK_HTTPMAXTHREADS (050219)
     * has a _DESC partner exactly 38 higher. For example, RT_LAST_POOLED is 050189 and
     * RT_LAST_POOLED_DESC is 050227.
     */
    public static final String              RT_PEAK_TRANS_ROLLED        = "050182";
    public static final String              RT_PEAK_TRANS_COMPLETED     = "050183";
    public static final String              RT_PEAK_POOLED              = "050184";
    public static final String              RT_PEAK_ACTIVE              = "050185";
    public static final String              RT_PEAK_INVOCATIONS         = "050186";
    public static final String              RT_LAST_TRANS_ROLLED        = "050187";
    public static final String              RT_LAST_TRANS_COMPLETED     = "050188";
    public static final String              RT_LAST_POOLED              = "050189";
    public static final String              RT_LAST_ACTIVE              = "050190";
    public static final String              RT_LAST_INVOCATIONS         = "050191";
    public static final String              RT_TRANS_ROLLED             = "050192";
    public static final String              RT_TRANS_COMPLETED          = "050193";
    public static final String              RT_POOLED                  	= "050194";
    public static final String              RT_ACTIVE              		= "050195";
    public static final String              RT_INVOCATIONS              = "050196";
    /**
     * RT_CC_NAME1 through RT_CC_NAME9 take 050197 to 050205. RT_CC_NAME10 is declared much later
     * with a value outside this run.
     */
    public static final String              RT_CC_NAME1		            = "050197";
    public static final String              RT_CC_NAME2					= "050198";
    public static final String              RT_CC_NAME3					= "050199";
    public static final String              RT_CC_NAME4                 = "050200";
    public static final String              RT_CC_NAME5                 = "050201";
    public static final String              RT_CC_NAME6                 = "050202";
    public static final String              RT_CC_NAME7                 = "050203";
    public static final String              RT_CC_NAME8                 = "050204";
    public static final String              RT_CC_NAME9                 = "050205";
    /**
     * RT_NETWORK_NAME1 through RT_NETWORK_NAME12 take 050206 to 050217. RT_NETWORK_NAME12 pairs
     * with RT_NETWORK_NAME12_DESC at 050255, keeping the offset of 38.
     */
    public static final String              RT_NETWORK_NAME1            = "050206";
    public static final String              RT_NETWORK_NAME2            = "050207";
    public static final String              RT_NETWORK_NAME3            = "050208";
    public static final String              RT_NETWORK_NAME4            = "050209";
    public static final String              RT_NETWORK_NAME5            = "050210";
    public static final String              RT_NETWORK_NAME6            = "050211";
    public static final String              RT_NETWORK_NAME7            = "050212";
    public static final String              RT_NETWORK_NAME8            = "050213";
    public static final String              RT_NETWORK_NAME9            = "050214";
    public static final String              RT_NETWORK_NAME10           = "050215";
    public static final String              RT_NETWORK_NAME11           = "050216";
    public static final String              RT_NETWORK_NAME12           = "050217";

    /**
     * The IIOP and HTTP thread keys close the statistics-name list at 050218 and 050219, and their
     * _DESC partners close the next list at 050256 and 050257.
     */
    public static final String              RT_NETWORK_IIOPMAXTHREADS   = "050218";
    public static final String              RT_NETWORK_HTTPMAXTHREADS   = "050219";

    /**
     * The _DESC list runs in the same order as the names above, starting at 050220, so the Nth
     * name and the Nth description always differ by 38.
     */
    public static final String              RT_PEAK_TRANS_ROLLED_DESC   		= "050220";
    public static final String              RT_PEAK_TRANS_COMPLETED_DESC        = "050221";
    public static final String              RT_PEAK_POOLED_DESC                 = "050222";
    public static final String              RT_PEAK_ACTIVE_DESC                 = "050223";
    public static final String              RT_PEAK_INVOCATIONS_DESC            = "050224";
    public static final String              RT_LAST_TRANS_ROLLED_DESC           = "050225";
    public static final String              RT_LAST_TRANS_COMPLETED_DESC        = "050226";
    public static final String              RT_LAST_POOLED_DESC                 = "050227";
    public static final String              RT_LAST_ACTIVE_DESC                 = "050228";
    public static final String              RT_LAST_INVOCATIONS_DESC            = "050229";
    public static final String              RT_TRANS_ROLLED_DESC                = "050230";
    public static final String              RT_TRANS_COMPLETED_DESC             = "050231";
    public static final String              RT_POOLED_DESC                     	= "050232";
    public static final String              RT_ACTIVE_DESC                 		= "050233";
    public static final String              RT_INVOCATIONS_DESC                 = "050234";
    public static final String              RT_CC_NAME1_DESC                    = "050235";
    public static final String              RT_CC_NAME2_DESC					= "050236";
    public static final String              RT_CC_NAME3_DESC					= "050237";
    public static final String              RT_CC_NAME4_DESC                    = "050238";
    public static final String              RT_CC_NAME5_DESC                    = "050239";
    public static final String              RT_CC_NAME6_DESC                    = "050240";
    public static final String              RT_CC_NAME7_DESC                    = "050241";
    public static final String              RT_CC_NAME8_DESC                    = "050242";
    public static final String              RT_CC_NAME9_DESC                    = "050243";
    public static final String              RT_NETWORK_NAME1_DESC               = "050244";
    public static final String              RT_NETWORK_NAME2_DESC               = "050245";
    public static final String              RT_NETWORK_NAME3_DESC               = "050246";
    public static final String              RT_NETWORK_NAME4_DESC               = "050247";
    public static final String              RT_NETWORK_NAME5_DESC               = "050248";
    public static final String              RT_NETWORK_NAME6_DESC               = "050249";
    public static final String              RT_NETWORK_NAME7_DESC               = "050250";
    public static final String              RT_NETWORK_NAME8_DESC               = "050251";
    public static final String              RT_NETWORK_NAME9_DESC               = "050252";
    public static final String              RT_NETWORK_NAME10_DESC              = "050253";
    public static final String              RT_NETWORK_NAME11_DESC              = "050254";
    public static final String              RT_NETWORK_NAME12_DESC              = "050255";

    public static final String              RT_NETWORK_IIOPMAXTHREADS_DESC      = "050256";
    public static final String              RT_NETWORK_HTTPMAXTHREADS_DESC      = "050257";

    /**
     * The sequence continues after the statistics block at 050258, with the package and component
     * read-error keys.
     */
    public static final String              READ_PACKAGES_ERROR					= "050258";
    public static final String				READ_COMPS_ERROR					= "050259";

    public static final String				COPYRIGHT							= "050260";
    public static final String              COPYRIGHT_LEGAL                     = "050261";

    /**
     * INVALID_AGENT_NAME and INVALID_CONNECTOR_NAME take 050262 and 050263.
     */
    public static final String				INVALID_AGENT_NAME					= "050262";
    public static final String				INVALID_CONNECTOR_NAME				= "050263";

    /**
     * The connector license and transaction keys fill 050264 to 050268.
     */
    public static final String              CONNECTOR_LICENSE_REQUIRED          = "050264";
    public static final String              INVALID_VALID_FOR_LICENSE           = "050265";
    public static final String              ERROR_INVALID_TXN_TYPE              = "050266";
    public static final String              CANNOT_SET_TXN_SUPPORT              = "050267";
    public static final String              ERROR_NEITHER_TRUE_NOR_FALSE        = "050268";

    /**
     * The keys for missing lists and adding items take 050269 to 050276, with DUPLICATE_SERVER at
     * 050274.
     */
    public static final String				STATIC_PAGE_CACHE_FLUSH_FAILED		= "050269";
    public static final String				GET_SERVER_VER_FAILED				= "050270";
    public static final String				MISSING_SERVER_LIST					= "050271";
    public static final String				MISSING_CONNCACHE_LIST				= "050272";
    public static final String				MISSING_ROLE_LIST					= "050273";
	public static final String				DUPLICATE_SERVER					= "050274";
	public static final String				ADD_CONNCACHE_ERROR					= "050275";
	public static final String				ADD_ROLE_ERROR						= "050276";

	/**
	 * OBSOLETE_METHOD has its own key, 050277.
	 */
	public static final String				OBSOLETE_METHOD						= "050277";

	/**
	 * The three validity-check keys for user, group and membership take 050278 to 050280.
	 */
	public static final String				ERROR_CHECKING_USER_VALIDITY		= "050278";
	public static final String				ERROR_CHECKING_GROUP_VALIDITY		= "050279";
	public static final String				ERROR_CHECKING_GROUP_MEMBERSHIP		= "050280";

	/**
	 * ERROR_GET_PLAF_NAME takes 050281, just before the import keys.
	 */
	public static final String              ERROR_GET_PLAF_NAME                 = "050281";

	//Import-Error-Messages
	public static final String              IMPORT_ERROR_READING_MANIFEST       = "050282";
    /**
     * The import keys run from 050282 to 050287, six in all.
     */
    public static final String              IMPORT_ERROR_EMPTY_MANIFEST         = "050283";
    public static final String              IMPORT_ERROR_INCOMPLETE_MANIFEST    = "050284";
    public static final String              IMPORT_ERROR_LOADING_JAR            = "050285";
    public static final String              IMPORT_ERROR_PROCESSING_JAR         = "050286";
    public static final String              IMPORT_ERROR_READING_JAR            = "050287";

    //Depend-Error-Messages
    public static final String              DEPEND_ERROR_READING_MANIFEST     = "050288";
    /**
     * The depend keys run from 050288 to 050294, seven in all, so they do not line up with the
     * import keys at a fixed offset. READING_MANIFEST differs by 6 (050282 to 050288), but
     * PROCESSING_JAR differs by 7 (050286 to 050293).
     */
    public static final String              DEPEND_ERROR_EMPTY_MANIFEST       = "050289";
    public static final String              DEPEND_ERROR_INCOMPLETE_MANIFEST  = "050290";
    public static final String              DEPEND_ERROR_LOADING_JAR          = "050291";
    /**
     * ERROR_LOADING_EXT_JARS has no DEPEND_ prefix but still takes 050292 inside the depend run.
     * That pushes DEPEND_ERROR_PROCESSING_JAR to 050293.
     */
    public static final String              ERROR_LOADING_EXT_JARS            = "050292";
    public static final String              DEPEND_ERROR_PROCESSING_JAR       = "050293";
    public static final String              DEPEND_ERROR_READING_JAR          = "050294";

    /**
     * INVALID_TYPLIB_UUID (050295) is distinct from INVALID_UUID (050038) and INVALID_TYPE_LIB
     * (050043).
     */
    public static final String 				INVALID_TYPLIB_UUID				= "050295";
    public static final String				INVALID_MCF_NAME				= "050296";

    /**
     * The NULL_*_NAME keys take 050297 to 050306. They overlap in meaning with earlier keys such
     * as NULL_CONN_CACHE_NAME (050023) and NULL_CONNECTION_CACHE_NAME (050304), but they are
     * different keys.
     */
    public static final String				NULL_APP_NAME					= "050297";
    public static final String 				NULL_COMP_NAME					= "050298";
    public static final String				NULL_MODULE_NAME				= "050299";
    public static final String 				NULL_LISTENER_PROFILE_NAME		= "050300";
    public static final String 				NULL_LOG_PROFILE_NAME			= "050301";
    public static final String 				NULL_SERVER_NAME				= "050302";
    public static final String 				NULL_CLUSTER_NAME				= "050303";
    public static final String 				NULL_CONNECTION_CACHE_NAME		= "050304";
    public static final String 				NULL_SERVLET_NAME				= "050305";
    public static final String 				NULL_SECURITY_NAME				= "050306";


    /**
     * FULL_DELETION_EXCEPTION takes 050307.
     */
    public static final String				FULL_DELETION_EXCEPTION			= "050307";

    /**
     * The web service keys take 050308 to 050310, and the web service client keys follow at 050311
     * to 050314.
     */
    public static final String 				WEBSERVICE 						= "050308";
    public static final String 				INVALID_WEBSERVICENAME			= "050309";
    public static final String 				NULL_WEBSERVICE					= "050310";

    public static final String 				WSCLIENT 						= "050311";
    public static final String 				INVALID_WSCLIENTNAME			= "050312";
    public static final String 				INVALID_WSCLIENTPARENT			= "050313";
    public static final String 				NULL_WEBSERVICECLIENT			= "050314";

    /**
     * INVALID_LOG_PROFILE_NAME and the two JDBC property keys take 050315 to 050317.
     */
    public static final String				INVALID_LOG_PROFILE_NAME		= "050315";
    public static final String				JDBC_CORRUPTED_PROPERTIES		= "050316";
    public static final String				JDBC_PROPERTY_ALREADY_SET		= "050317";

    /**
     * The RT_HITS_ keys take 050318 to 050325, from collection status down to the one-minute
     * average.
     */
    public static final String 				RT_HITS_COLLECTION_STATUS       = "050318";
    public static final String 				RT_HITS_LAST24_AVG              = "050319";
    public static final String 				RT_HITS_LAST12HR_AVG            = "050320";
    public static final String 				RT_HITS_LAST6HR_AVG      	    = "050321";
    public static final String				RT_HITS_LAST1HR_AVG	            = "050322";
    public static final String 				RT_HITS_LAST15MIN_AVG           = "050323";
    public static final String				RT_HITS_LAST5MIN_AVG            = "050324";
    public static final String				RT_HITS_LAST1MIN_AVG            = "050325";

    /**
     * Each RT_HITS_ description is exactly 8 above its name. For example, RT_HITS_LAST1MIN_AVG is
     * 050325 and RT_HITS_LAST1MIN_AVG_DESC is 050333.
     */
    public static final String 				RT_HITS_COLLECTION_STATUS_DESC       = "050326";
    public static final String 				RT_HITS_LAST24_AVG_DESC              = "050327";
    public static final String 				RT_HITS_LAST12HR_AVG_DESC            = "050328";
    public static final String 				RT_HITS_LAST6HR_AVG_DESC      	    = "050329";
    public static final String				RT_HITS_LAST1HR_AVG_DESC	            = "050330";
    public static final String 				RT_HITS_LAST15MIN_AVG_DESC           = "050331";
    public static final String				RT_HITS_LAST5MIN_AVG_DESC            = "050332";
    public static final String				RT_HITS_LAST1MIN_AVG_DESC            = "050333";

    /**
     * DATA_NOT_AVAIL_MSG and INSUFFICIENT_DATA_AVAIL_MSG are separate keys, 050334 and 050335.
     */
    public static final String   			DATA_NOT_AVAIL_MSG       		= "050334";
    public static final String   			INSUFFICIENT_DATA_AVAIL_MSG       = "050335";

    /**
     * The two history-collection keys take 050336 and 050337.
     */
    public static final String              HIST_COLLECTION_ENABLED                  = "050336";
    public static final String              HIST_COLLECTION_DISABLED                 = "050337";
    /**
     * WEBAPP_CONTEXTPATH_CONFLICT takes 050338.
     */
    public static final String              WEBAPP_CONTEXTPATH_CONFLICT = "050338";
    /**
     * Here the name comes after its description: RT_CC_NAME10 is 050340 and RT_CC_NAME10_DESC is
     * 050339. The offset of 38 used by RT_CC_NAME1 through RT_CC_NAME9 does not hold for this
     * pair.
     */
    public static final String              RT_CC_NAME10    = "050340";
    public static final String   			RT_CC_NAME10_DESC    = "050339";

    //Warnings and Error Messages for not able to resolve IDLLookUpURLs
    public static final String              IDL_LOOKUP_ERROR_INFO               = "050341";
    /**
     * WARNING_MESSAGE (050342) directly follows IDL_LOOKUP_ERROR_INFO (050341), grouped under the
     * comment above.
     */
    public static final String 				WARNING_MESSAGE						= "050342";

    /**
     * The named class loader keys take 050343 to 050346, the highest value in the running
     * sequence.
     */
    public static final String				INVALID_NAMEDCLASSLOADER			= "050343";
    public static final String 				NULL_NAMED_CLASSLOADER_NAME 		= "050344";
    public static final String				NULL_NAMEDCLASSLOADER				= "050345";
    public static final String 				NULL_PARENT_NAMEDCLASSLOADER 		= "050346";

	/**
	 * CAUGHT_EXCEPTION sits apart at 059999. New keys that continue from 050346 stay below it
	 * until the sequence reaches 059999.
	 */
	public static final String				CAUGHT_EXCEPTION					= "059999";

    /**
     * The manager is created once, during class initialization, and shared by every static method.
     * Reading the constants alone does not start class initialization, because javac inlines them,
     * so the first call to one of the methods is what creates the manager. If its constructor
     * throws, Java reports ExceptionInInitializerError, and later uses of the class fail with
     * NoClassDefFoundError.
     */
    private static ResourceManager _resources = new ResourceManagerImpl(MgmtResource.class);

    /**
     * @param loc the <code>Locale</code> loc
     */
     public static void setLocale(Locale loc) {
        // The cast succeeds because the only assignment to _resources in this class is a
        // ResourceManagerImpl. Assigning any other ResourceManager to the field would make this
        // cast throw ClassCastException. The locale is set on the shared manager, so it applies to
        // later lookups from every caller, not only the caller that set it.
        ResourceManagerImpl _resourcesImpl = (ResourceManagerImpl) _resources;
          _resourcesImpl.setLocale(loc);
    }

    /**
     * Passes both the key and the default straight to the shared manager. What is returned when
     * the key has no entry is decided there, not in this class.
     */
    public static String getString(String localKey, String defaultValue) {
        return _resources.getString(localKey, defaultValue);
    }

    /**
     * Single-argument lookup with no default. Any handling of an unknown key is left entirely to
     * the shared manager.
     */
    public static String getString(String localKey) {
        return _resources.getString(localKey);
    }

    /**
     * Forwards the key, the default format and the argument array unchanged. Any substitution of
     * the arguments into the text happens inside the manager.
     */
    public static String getString(String localKey, String defaultFormat, Object[] arguments) {
        return _resources.getString(localKey, defaultFormat, arguments);
    }

    /**
     * Same as the overload above but with no default format. The argument array is passed through
     * without copying or checking.
     */
    public static String getString(String localKey, Object[] arguments) {
        return _resources.getString(localKey, arguments);
    }

    /**
     * Returns a char rather than a String. The key and default go to the shared manager unchanged,
     * and the manager alone decides when the default is returned.
     */
    public static char getChar(String localKey, char defaultValue) {
        return _resources.getChar(localKey, defaultValue);
    }



}
