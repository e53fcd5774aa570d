/*
 * Supplies the Japanese-locale text for a command-line management tool. For each command it gives
 * a name, a one-line description and a multi-line usage text, along with progress, success,
 * warning and error messages. All of this sits in one static key/value table, which the inherited
 * ListResourceBundle logic reads through getContents when a key is first looked up. Values carry
 * numbered placeholders such as {0} for the caller's arguments. The number inside the braces, not
 * the placeholder's position in the sentence, picks the argument, so the Japanese word order can
 * differ freely. The last entry, PRODUCT_NAME, holds a product name string.
 */
package com.sybase.jaguar.management.jagtool.commands;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle and ending the class name in _ja lets ResourceBundle.getBundle
 * choose this class for a Japanese locale when given the base name
 * com.sybase.jaguar.management.jagtool.commands.ResourceBundle. A key missing here is then looked
 * up in the parent bundle of that family, if there is one. A key found in no bundle makes
 * getString throw MissingResourceException.
 */
public class ResourceBundle_ja extends ListResourceBundle
{
   /**
    * The ListResourceBundle superclass calls this to build its lookup map from the pairs. In that
    * map a repeated key keeps the later row's value. A null key or value raises
    * NullPointerException while the map is built, so every row in contents needs a non-null key
    * and value.
    */
   public Object[][] getContents()
   {
      // Hands back the static table itself, not a copy, so every lookup through this bundle sees
      // the same rows. Adding a message only needs a new row in contents, with no change to this
      // method.
      return contents;
   }

   /**
    * Each row is a {key, value} pair. Keys are case-sensitive and must match the caller's spelling
    * exactly, including all-lower-case keys such as addlistenername and setjmsconfusage. The keys
    * ending in Name hold the English command word unchanged. Usage values join literals with +
    * into one constant, using \n and indentation for layout. The deployUsage13 and syncUsage13
    * keys add the rar, Connector and -connectorfiles text. For example, deployInvalidFileTypeMsg
    * puts {2} first, so the arguments ("-type", "zip", "a.zip") would name a.zip before the option
    * and its value.
    */
   static final Object[][] contents = {
         { "deployName", "deploy" },
         { "deployDesc", "J2EE または {0} アーカイブ・ファイルを {0} サーバに配備します" },
         { "deployUsage", "[-type ファイル・タイプ] [-stubsandskels true|false] " +
            "[-interoperablenaming true|false] [-jagjartype jar タイプ] " +
            "[-overwrite true|false] [-install true|false] " +
            "[-strategy full|incremental|optimistic] [-verbose true|false] " +
            "[-jarfilepackagenaming true|false] ファイル\n" +
            "\n" +
            "-type\n" +
            "    配備されるファイルのタイプ : ear、war、ejbjar、または jagjar (デフォルト : ear)\n" +
            "-stubsandskels\n" +
            "   スタブとスケルトンを自動的に生成します (デフォルト : true)\n" +
            "-interoperablenaming\n" +
            "   相互運用できるネーミングを使用します (デフォルト : true)。J2EE アーカイブ・ファイルを配備するときにだけ適用されます。\n" +
            "-jagjartype\n" +
            "   -type を jagjar に設定する場合は、{0} Jar ファイルのタイプを指定してください。\n" +
            "   有効な値は 'Application'、'EntityCollection'、\n" +
            "   'Package'、または 'WebApplication' です (デフォルト : 'Application')。\n" +
            "-overwrite\n" +
            "   リポジトリ内にすでに存在するエンティティを上書きします (デフォルト : true)。\n" +
            "-install\n" +
            "   配備されたエンティティを jagtool が接続されるサーバに\n" +
            "   インストールします (デフォルト : true)。\n" +
            "-strategy\n" +
            "   使用する配備方式 : full、incremental、optimistic\n" +
            "   (デフォルトでは server.props の com.sybase.jaguar.server.deploymentstrategy\n" +
            "    設定を使用します。このプロパティが設定されていない場合は full を使用します。)\n" +
            "-verbose\n" +
            "   配備オペレーション時の Verbose 出力 (デフォルト : false)。\n" +
            "-jarfilepackagenaming\n" +
            "   配備された EJB 用に、パッケージは EJB jar ファイルと同じ名前で作成されます (デフォルト : false)。\n" +
            "   このオプションが false に設定されている場合は、配備記述子の表示名を使用して、パッケージが作成されます。\n" +
            "   J2EE アーカイブ・ファイルを配備するときにだけ適用されます。\n" +
            "ファイル\n" +
            "   配備されるファイルの名前" },
         { "deployUsage13", "[-type ファイル・タイプ] [-stubsandskels true|false] " +
            "[-interoperablenaming true|false] [-jagjartype jar タイプ] " +
            "[-overwrite true|false] [-install true|false] " +
            "[-strategy full|incremental|optimistic] [-verbose true|false] " +
            "[-jarfilepackagenaming true|false] ファイル\n" +
            "\n" +
            "-type\n" +
            "    配備されるファイルのタイプ : ear、war、ejbjar、rar または jagjar (デフォルト : ear)\n" +
            "-stubsandskels\n" +
            "   スタブとスケルトンを自動的に生成します (デフォルト : true)\n" +
            "-interoperablenaming\n" +
            "   相互運用できるネーミングを使用します (デフォルト : true)。J2EE アーカイブ・ファイルを配備するときにだけ適用します。\n" +
            "-jagjartype\n" +
            "   -type を jagjar に設定する場合は、{0} Jar ファイルのタイプを指定してください。\n" +
            "   有効な値は、'Application'、'Connector'、'EntityCollection'、\n" +
            "   'Package'、または 'WebApplication' です。(デフォルト : 'Application')\n" +
            "-overwrite\n" +
            "   リポジトリ内にすでに存在するエンティティを上書きします (デフォルト : true)。\n" +
            "-install\n" +
            "   配備されたエンティティを jagtool が接続されるサーバに\n" +
            "   インストールします (デフォルト : true)。\n" +
            "-strategy\n" +
            "   使用する配備方式 : full、incremental、optimistic\n" +
            "   (デフォルトでは server.props の com.sybase.jaguar.server.deploymentstrategy\n" +
            "    設定を使用します。このプロパティが設定されていない場合は full を使用します。)\n" +
            "-verbose\n" +
            "   配備オペレーション時の Verbose 出力 (デフォルト : false)。\n" +
            "-jarfilepackagenaming\n" +
            "   配備された EJB 用に、パッケージは EJB jar ファイルと同じ名前で作成されます (デフォルト : false)。\n" +
            "   このオプションが false に設定されている場合は、配備記述子の表示名を使用して、パッケージが作成されます。\n" +
            "   J2EE アーカイブ・ファイルを配備するときにだけ適用されます。\n" +
            "ファイル\n" +
            "   配備されるファイルの名前" },
         { "deployStartMsg", "配備中..." },
         { "deploySuccessMsg", "ファイル {0} を配備しました" },
         { "deployFailedMsg", "配備が失敗しました" },
         { "deployExceptionLoadingFile", "ファイル {0} のロード中に例外が発生しました" },
         { "deployInvalidFileTypeMsg", "ファイル {2} の無効な {0} オプション {1} です" },
         { "deployNoSuchFile", "ファイル {0} は存在しません" },
         { "deployJagJarError", "ファイル {0} を配備できません" },
         { "deployExceptionPuttingFile", "ファイル {0} の put 中に例外が発生しました" },
         { "deployExceptionIncorrectSuffix", "ファイル {0} のサフィックスがタイプ {1} に適応していないためエラーが発生しました" },
         { "deployInstallingMsg", "サーバにインストール中" },
         { "deployCouldntDeleteTempFile", "警告 : 配備中に作成されたテンポラリ・ファイルを削除できませんでした" },
         { "helpName", "help" },
         { "helpDesc", "コマンドの使用法を表示します" },
         { "helpCommandsAre", "コマンドについて : " },
         { "helpHelpCommand", "特定のコマンドの使用法については、{0} help コマンドを使用してください" },
         { "helpUsage", "[コマンド]\n" +
            "\n" +
            "コマンド\n" +
            "   目的のコマンド" },
         { "invalidCommandMsg", "{0} は無効なコマンドです" },
         { "refreshName", "refresh" },
         { "refreshDesc", "サーバ内のエンティティをリフレッシュします" },
         { "refreshUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}" },
         { "refreshedEntityMsg", "{0} {1} をリフレッシュしました " },
         { "exportName", "export" },
         { "exportDesc", "エンティティを J2EE または {0} アーカイブ・ファイルにエクスポートします" },
         { "exportUsage", "[-dir ディレクトリ名] [-jagjar true|false] " +
            "[-verbose true|false] [-xmlconfig true|false] エンティティ\n" +
            "\n" +
            "-dir\n" +
            "   ファイルが作成されるディレクトリです。デフォルトでは、ファイルが\n" +
            "   現在のディレクトリに作成されます。\n" +
            "-jagjar\n" +
            "   J2EE ファイルではなく {0} jar ファイルにエクスポートします (デフォルト : true)。\n" +
            "-verbose\n" +
            "   エクスポート・オペレーション時の Verbose 出力 (デフォルト : false)。\n" +
            "-xmlconfig\n" +
            "   sybase-easerver-config.xml ファイルを J2EE ファイルに含めます (デフォルト : true)。\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{1}" },
         { "exportingMsg", "ファイル {0} にエクスポート中" },
         { "exportSuccessMsg", "{0} {1} をファイル {2} にエクスポートしました" },
         { "exportFailedMsg", "エクスポートが失敗しました" },
         { "exportFileExistsMsg", "エラー : ファイル {0} はすでに存在しています" },
         { "exportCannotCreateFileMsg", "エラー : ファイル {0} を作成できません" },
         { "exportCannotGetTempFileMsg", "エラー : テンポラリ・ファイル {0} を取得できません" },
         { "deleteTempFileFailedMsg", "警告 : テンポラリ・ファイル {0} を削除できませんでした" },
         { "entityCollectionMustBeJagMsg", "エラー : EntityCollectionをエクスポートするには、-jagjar オプションを true に設定してください" },
         { "exportXMLConfigOptionWithJagJarWarning", "警告 : {0} Jar をエクスポートするときは、-xmlconfig オプションの効果はありません" },
         { "deleteName", "delete" },
         { "deleteDesc", "エンティティをリポジトリから削除します" },
         { "deleteUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}" },
         { "deletedEntityMsg", "{0} {1} を削除しました" },
         { "deleteFailedMsg", "{0} {1} を削除できません" },
         { "listName", "list" },
         { "listDesc", "リポジトリ内のエンティティをリストします" },
         { "listUsage", "[タイプ] [エンティティ]\n" +
            "\n" +
            "タイプまたはエンティティを指定してください。エンティティを指定しないと、\n" +
            "特定タイプの最上位エンティティがリストされます。\n" +
            "\n" +
            "タイプ\n" +
            "   リストするエンティティのタイプ。\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。エンティティを\n" +
            "   指定すると、そのエンティティの子がリストされます。" },
         { "unassociatedListenerMsg", "リスナ {0} をサーバに関連付けることができませんでした。" },
         { "propsName", "props" },
         { "propsDesc", "エンティティのプロパティをリストします" },
         { "propsUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}" },
         { "shutdownName", "shutdown" },
         { "shutdownDesc", "{0} サーバを停止します" },
         { "shutdownUsage", "" },
         { "shutdownMsg", "{0} {1} をシャットダウンします" },
         { "restartName", "restart" },
         { "restartDesc", "{0} サーバを再起動します" },
         { "restartUsage", "" },
         { "restartMsg", "{0} {1} を再起動しました" },
         { "installName", "install" },
         { "installDesc", "エンティティを別のエンティティにインストールします" },
         { "installUsage", "<ソース> <ターゲット>\n" +
            "\n" +
            "ソース\n" +
            "   インストールされるエンティティのエンティティ ID。\n" +
            "ターゲット\n" +
            "   ソースがインストールされるエンティティのエンティティ ID。\n" +
            "\n" +
            "エンティティ ID は、EntityType:EntityName 形式をとります。次の\n" +
            "ソースとターゲットの EntityType の組み合わせが有効です。\n" +
            "\n" +
            "   source EntityType          target EntityTypes\n" +
            "   -----------------          ------------------\n" +
            "   Application                Server\n" +
            "   Package                    Application または Server\n" +
            "   WebApplication             Application または Server\n" +
            "   Servlet                    Server\n" +
            "   Role                       Package、Component、または Method\n" +
            "   Listener                   Server" },
         { "installedEntityMsg", "{2} {3} に {0} {1} をインストールしました" },
         { "installAlreadyInstalledMsg", "{0} {1} はすでに {2} {3} にインストールされています" },
         { "installAlreadyInstalledMsg2", "{0} {1} をインストールできません。すでに {2} {3} にインストールされています" },
         { "installFailedMsg", "{0} {1} を {2} {3} にインストールできません" },
         { "installAlreadyInstalledInServersMsg", "{0} {1} をインストールできません。すでに次のサーバにインストールされています : {2}" },
         { "installListenerIncorrectServerMsg", "リスナ {0} をサーバ {1} にインストールできません。サーバ {2} に関連付けられています" },
         { "parseMethodError", "メソッド名 {0} からコンポーネント名を解析できませんでした。" },
         { "removeName", "remove" },
         { "removeDesc", "エンティティを別のエンティティから削除します" },
         { "removeUsage", "<ソース> <ターゲット>\n" +
            "\n" +
            "ソース\n" +
            "   削除されるエンティティのエンティティ ID\n" +
            "ターゲット\n" +
            "   ソースが削除されるエンティティのエンティティ ID\n" +
            "\n" +
            "エンティティ ID は、EntityType:EntityName 形式をとります。次の\n" +
            "ソースとターゲットの EntityType の組み合わせが有効です。\n" +
            "\n" +
            "   ソース EntityType          ターゲット EntityType\n" +
            "   -----------------          ------------------\n" +
            "   Application                Server\n" +
            "   Package                    Application または Server\n" +
            "   WebApplication             Application または Server\n" +
            "   Servlet                    Server\n" +
            "   Role                       Package、Component、または Method\n" +
            "   Listener                   Server" },
         { "removedEntityMsg", "{2} {3} から {0} {1} を削除しました" },
         { "removeNotInstalledMsg", "{0} {1} は {2} {3} にインストールされていません" },
         { "removeFailedMsg", "{0} {1} を {2} {3} から削除できません" },
         { "existsName", "exists" },
         { "existsDesc", "エンティティが存在するかどうかを判定します" },
         { "existsUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID" },
         { "createName", "create" },
         { "createDesc", "リポジトリ内にエンティティを作成します" },
         { "createUsage", "エンティティ [ファイル]\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "ファイル\n" +
            "   エンティティのプロパティが含まれているオプションのファイル" },
         { "createFailedMsg", "{0} {1} を作成できません" },
         { "createdEntityMsg", "{0} {1} を作成しました" },
         { "genStubsName", "gen_stubs" },
         { "genStubsDesc", "パッケージまたはコンポーネントのスタブを生成します" },
         { "genStubsUsage", "[-javastubs true|false] [-cppstubs true|false] " +
            "[-javastubtype CORBA|EJB] [-javastubjarname ファイル名] " +
            "[-javastubcodebase パス] [-cppstubcodebase パス] " +
            "[-compilejavastubs true|false] [-jdkversion 1.1|1.2] " +
            "[-strategy full|incremental|optimistic] [-verbose true|false] エンティティ\n" +
            "\n" +
            "-javastubs\n" +
            "   Java スタブを生成します (デフォルト : true)。\n" +
            "-cppstubs\n" +
            "   C++ スタブを生成します (デフォルト : true)。\n" +
            "-javastubtype\n" +
            "   使用する Java スタブのタイプ。'CORBA' か 'EJB'\n" +
            "   または 'Jaguar1.1' にしてください (デフォルト : 'CORBA')\n" +
            "-javastubjarname\n" +
            "   このオプションを指定すると、生成された Java スタブは\n" +
            "   オプションで指定されたファイル名を使用して、Jar ファイルに配置されます。\n" +
            "   オプションが指定されていない場合は Java ファイルが生成されます。ファイル名には\n" +
            "   jar ファイルのフル・パスを指定してください (デフォルト : Java ファイルを生成)\n" +
            "-javastubcodebase\n" +
            "   Java スタブ用のコードベース (デフォルト : $JAGUAR/html/classes)。\n" +
            "-cppstubcodebase\n" +
            "   C++ スタブ用のコードベース (デフォルト : $JAGUAR/include)。\n" +
            "-compilejavastubs\n" +
            "   生成された Java スタブをコンパイルします (デフォルト : true)\n" +
            "-jdkversion\n" +
            "   Java スタブ用に使用する JDK バージョン。次のいずれかを指定してください。\n" +
            "   '1.1' または '1.2' (デフォルト : '1.2')\n" +
            "-strategy\n" +
            "   Java スタブの生成方式。次のいずれかを指定してください。\n" +
            "   'full' または 'incremental' (デフォルト : 'full')\n" +
            "-verbose\n" +
            "   スタブ生成オペレーション時の Verbose 出力 (デフォルト : false)。\n" +
            "エンティティ\n" +
            "   スタブ生成対象のエンティティの名前。\n" +
            "   EntityType:EntityName の形式をとります。EntityType は\n" +
            "   'Package' または 'Component' にします。" },
         { "genStubsSuccessMsg", "{0} {1} 用のスタブ生成が成功しました" },
         { "genStubsFailMsg", "エラー : {0} {1} のスタブ生成が失敗しました" },
         { "setPropsName", "set_props" },
         { "setPropsDesc", "エンティティのプロパティを設定します" },
         { "setPropsUsage", "エンティティ [名前 値] | [ファイル]\n" +
            "\n" +
            "プロパティを設定するには、プロパティ名と値、\n" +
            "またはプロパティが含まれているファイルを指定します。\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "名前\n" +
            "   設定するプロパティの名前\n" +
            "値\n" +
            "   プロパティの新しい値\n" +
            "ファイル\n" +
            "   プロパティが含まれているファイルの名前" },
         { "setPropsFailMsg", "{0} {1} のプロパティを設定できません" },
         { "setPropsSuccessMsg", "プロパティの設定が成功しました" },
         { "syncName", "sync" },
         { "syncDesc", "このリポジトリ内のエンティティを 1 つ以上のリモート・リポジトリに同期させます" },
         { "syncUsage", "[-user ユーザ名] [-password パスワード] " +
            "[-clusterfiles true|false] [-packagefiles true|false] " +
            "[-servletfiles true|false] [-webappfiles true|false] " +
            "[-appfiles true|false] [-clientappfiles true|false]" +
            "[-newprimary true|false] [-newversion true|false] " +
            "[-refresh true|false] [-restart true|false] " +
            "[-waitfor 待機時間] [-verbose true|false] " +
            "-cluster クラスタ名 | -servers serverURLS " +
            "エンティティ\n" +
            "\n" +
            "-user\n" +
            "   リモート接続の管理者ユーザ名 (デフォルト : 'jagadmin')\n" +
            "-password\n" +
            "   リモート接続の管理者パスワード (デフォルト : '')\n" +
            "-clusterfiles\n" +
            "   すべての「クラスタ」ファイルを同期してください。つまり、Repository/Security 内の\n" +
            "   すべてのファイル、クラスタ自体のプロパティ・ファイル、および\n" +
            "   クラスタ定義内のサーバ・プロパティ (com.sybase.jaguar.server.XXX)\n" +
            "   も含みます (デフォルト : false)\n" +
            "-packagefiles\n" +
            "   EntityType に関係なく、すべてのパッケージを同期します\n" +
            "   (デフォルト : false)\n" +
            "-servletfiles\n" +
            "   EntityType に関係なく、すべてのサーブレットを同期します\n" +
            "   (デフォルト : false)\n" +
            "-webappfiles\n" +
            "   EntityType に関係なく、すべての Web アプリケーションを同期します\n" +
            "   (デフォルト : false)\n" +
            "-appfiles\n" +
            "   EntityType に関係なく、すべてのアプリケーション・ファイルを同期します\n" +
            "   (デフォルト : false)\n" +
            "-clientappfiles\n" +
            "   EntityType に関係なく、すべてのクライアント・アプリケーションを同期します\n" +
            "   (デフォルト : false)\n" +
            "-newprimary\n" +
            "   無効化して、この 'sync' ソースが、新しいプライマリとして受け付けられるようにします -\n" +
            "   前回 'sync' を開始したサーバとは別のサーバから、\n" +
            "    同じターゲットに 'sync' を開始する場合には必須です (デフォルト : false)\n" +
            "-newversion\n" +
            "   この 'sync' により、クラスタ・バージョン番号が新しくなります。\n" +
            "   -cluster も指定されている場合のみ有効です (デフォルト : false)\n" +
            "-refresh\n" +
            "   同期後にリモート・オブジェクトをリフレッシュします (デフォルト : false)\n" +
            "-restart\n" +
            "   同期後にリモート・サーバを再起動します (デフォルト : false)\n" +
            "-waitfor\n" +
            "   同期では、リモート・サーバが再起動されるまで指定された時間待機してから\n" +
            "   次のサーバを再起動します - 有効になるのは -restartも\n" +
            "   指定されている場合のみです (デフォルト : 0)\n" +
            "-verbose\n" +
            "   同期中のサーバ・ログへの Verbose 出力 (デフォルト : false)\n" +
            "-cluster\n" +
            "   クラスタ名\n" +
            "-servers\n" +
            "   カンマ区切りサーバ URL のリスト。例 : serverURL1,serverURL2,serverURL3\n" +
            "   -cluster または -servers が必要です\n" +
            "エンティティ\n" +
            "   同期されるエンティティを EntityType:EntityName の形式で指定します。\n" +
            "   EntityType には、'Cluster'、'Server'、'WebApplication'、'Application'、\n" +
            "   'Package' (そのパッケージ内のすべてのコンポーネント) または\n" +
            "   'Component' (単一のコンポーネント) を指定できます。\n" +
            "\n" +
            "制約 :\n" +
            "   -cluster が使用されて、-newprimary が指定されず、このクラスタの前の\n" +
            "   'sync' (存在する場合) が異なるソース (プライマリ) に基づいていると、\n" +
            "   'sync' 試行は拒否されます。クラスタ・メンバが再起動される場合、\n" +
            "   通常の (非管理者) クライアント接続が受け付けられるのは、\n" +
            "   そのローカル・リポジトリ内のクラスタ・バージョン番号 (com.sybase.jaguar.cluster.version)が\n" +
            "   N ピアのバージョン番号に一致していることが確認されてからです。N + 1 は\n" +
            "   クラスタ定プロパティ (com.sybase.jaguar.cluster.quorum) の値と等価です。\n" +
            "   これによって、同期していないクラスタ・メンバは、サービスを\n" +
            "   クライアント・アクセスで使用できないようになります。" },
         { "syncUsage13", "[-user ユーザ名] [-password パスワード] " +
            "[-clusterfiles true|false] [-packagefiles true|false] " +
            "[-servletfiles true|false] [-webappfiles true|false] " +
            "[-appfiles true|false] [-clientappfiles true|false] " +
            "[-connectorfiles true|false] [-newprimary true|false] " +
            "[-newversion true|false] [-refresh true|false] " +
            "[-restart true|false] [-waitfor 待機時間] " +
            "[-verbose true|false] -cluster クラスタ名 | -servers serverURLS エンティティ\n" +
            "\n" +
            "-user\n" +
            "   リモート接続の管理者ユーザ名 (デフォルト : 'jagadmin')\n" +
            "-password\n" +
            "   リモート接続の管理者パスワード (デフォルト : '')\n" +
            "-clusterfiles\n" +
            "   すべての「クラスタ」ファイルを同期してください。つまり、リポジトリ/セキュリティ内の\n" +
            "   すべてのファイル、クラスタ自体のプロパティ・ファイル、および\n" +
            "   クラスタ定義内のサーバ・プロパティ (com.sybase.jaguar.server.XXX)\n" +
            "   も含みます (デフォルト : false)\n" +
            "-packagefiles\n" +
            "   EntityType に関係なく、すべてのパッケージを同期します\n" +
            "   (デフォルト : false)\n" +
            "-servletfiles\n" +
            "   EntityType に関係なく、すべてのサーブレットを同期します\n" +
            "   (デフォルト : false)\n" +
            "-webappfiles\n" +
            "   EntityType に関係なく、すべての Web アプリケーションを同期します\n" +
            "   (デフォルト : false)\n" +
            "-appfiles\n" +
            "   EntityType に関係なく、すべてのアプリケーション・ファイルを同期します\n" +
            "   (デフォルト : false)\n" +
            "-clientappfiles\n" +
            "   EntityType に関係なく、すべてのクライアント・アプリケーションを同期します\n" +
            "   (デフォルト : false)\n" +
            "-connectorfiles\n" +
            "   EntityType に関係なく、すべてのコネクタを同期します\n" +
            "   (デフォルト : false)\n" +
            "-newprimary\n" +
            "   無効化して、この 'sync' ソースが、新しいプライマリとして受け付けられるようにします -\n" +
            "   前回 'sync' を開始したサーバとは別のサーバから、\n" +
            "    同じターゲットに 'sync' を開始する場合には必須です (デフォルト : false)\n" +
            "-newversion\n" +
            "   この 'sync' により、クラスタ・バージョン番号が新しくなります。\n" +
            "   -cluster も指定されている場合のみ有効です (デフォルト : false)\n" +
            "-refresh\n" +
            "   同期後にリモート・オブジェクトをリフレッシュします (デフォルト : false)\n" +
            "-restart\n" +
            "   同期後にリモート・サーバを再起動します (デフォルト : false)\n" +
            "-waitfor\n" +
            "   同期では、リモート・サーバが再起動されるまで指定された時間内の待機を行ってから\n" +
            "   次のサーバを再起動します。有効になるのは -restartも\n" +
            "   指定されている場合のみです (デフォルト : 0)\n" +
            "-verbose\n" +
            "   同期中のサーバ・ログへの Verbose 出力 (デフォルト : false)\n" +
            "-cluster\n" +
            "   クラスタ名\n" +
            "-servers\n" +
            "   カンマ区切りのサーバ URL のリスト。例 : serverURL1,serverURL2,serverURL3\n" +
            "   -cluster または -servers が必要です\n" +
            "エンティティ\n" +
            "   同期されるエンティティを EntityType:EntityName の形式で指定します。\n" +
            "   EntityType には、'Cluster'、'Server'、'WebApplication'、'Application'、\n" +
            "   'Connector'、'Package' (そのパッケージ内のすべてのコンポーネント) または\n" +
            "   'Component' (単一のコンポーネント) を指定できます。\n" +
            "\n" +
            "制約 :\n" +
            "   -cluster が使用されて、-newprimary が指定されず、このクラスタの前の\n" +
            "   'sync' (存在する場合) が異なるソース (プライマリ) に基づいていると、\n" +
            "   'sync' 試行は拒否されます。クラスタ・メンバが再起動される場合、\n" +
            "   通常の (非管理者) クライアント接続が受け付けられるのは、\n" +
            "   そのローカル・リポジトリ内のクラスタ・バージョン番号 (com.sybase.jaguar.cluster.version) が\n" +
            "   N ピアのバージョン番号に一致していることが確認されてからです。N + 1 は\n" +
            "   クラスタ定プロパティ (com.sybase.jaguar.cluster.quorum) の値と等価です。\n" +
            "   これによって、同期していないクラスタ・メンバは、サービスを\n" +
            "   クライアント・アクセスで使用できません。" },
         { "syncSuccessMsg", "{0} {1} の同期が完了しました" },
         { "syncFailMsg", "エラー : {0} {1} 用のスケルトンの生成が失敗しました" },
         { "syncWarningsMsg", "*** 同期警告メッセージ ***" },
         { "syncClusterOrServerMustBeSetMsg", "エラー : 同期用に -cluster または -servers オプションを設定してください" },
         { "syncBothClusterServerSetMsg", "エラー : -cluster オプションと -servers オプションを同時に設定することはできません" },
         { "pingName", "ping" },
         { "pingDesc", "接続キャッシュを ping します" },
         { "pingUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   接続キャッシュ用のエンティティ ID。EntityType は ConnCache にしてください。" },
         { "pingCannotGetJCMInterfaceMsg", "ping が失敗しました : JCMPing インタフェースを取得できません" },
         { "pingCannotGetCMInterfaceMsg", "ping が失敗しました : CMPing インタフェースを取得できません" },
         { "pingSuccessMsg", "{0} の ping が成功しました" },
         { "pingFailMsg", "{0} の ping が失敗しました : {1}" },
         { "resrefName", "resref" },
         { "resrefDesc", "リソース参照の値を設定します" },
         { "resrefUsage", "エンティティ -refname 名前 -value 値\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "-refname\n" +
            "   特定のエンティティのリソース参照の名前\n" +
            "-value\n" +
            "   参照の値" },
         { "resrefNoSuchRef", "{0} {1} は存在しません" },
         { "resrefSuccessMsg", "{0} の値は {1} に設定されました" },
         { "ejbrefName", "ejbref" },
         { "ejbrefDesc", "EJB 参照の値を設定します" },
         { "ejbrefUsage", "エンティティ -refname 名前 -value 値\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "-refname\n" +
            "   特定のエンティティの EJB 参照の名前\n" +
            "-value\n" +
            "   参照の値" },
         { "ejbrefNoSuchRef", "{0} {1} は存在しません" },
         { "ejbrefSuccessMsg", "{0} の値は {1} に設定されました" },
         { "enventryName", "enventry" },
         { "enventryDesc", "J2EE 環境エントリの値を設定します" },
         { "enventryUsage", "エンティティ -entryname 名前 -value 値\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "-entryname\n" +
            "   特定のエンティティの環境エントリの名前\n" +
            "-value\n" +
            "   プロパティの値" },
         { "enventryNoSuchProp", "{0} {1} は存在しません" },
         { "enventryIllegalValueForTypeMsg", "プロパティ・タイプ {0} の値が不正です" },
         { "enventrySuccessMsg", "{0} の値は {1} に設定されました" },
         { "conncacheName", "conncache" },
         { "conncacheDesc", "{0} 接続キャッシュを定義します。" },
         { "conncacheUsage", "-name <接続キャッシュ名> (必須)\n" +
            "-user <データベース・ユーザ> (必須)\n" +
            "-password <ユーザのパスワード> (必須)\n" +
            "-server <サーバ URL> (必須)\n" +
            "-service <direct-connect サービス名> (オプション)\n" +
            "-dll <dll またはドライバのクラス名> (必須)\n" +
            "-conlib [Client Library 11.0|ODBC|JDBC|OCI 7.x|OCI 8.x|OCI 9.x|OCI 10.x]\n" +
            "-size <キャッシュ内の最大接続数> (デフォルト : 10)\n" +
            "-description 説明 (オプション)\n" +
            "-cachebyname [true|false] (デフォルト : false)\n" +
            "-checkallowed [true|false] (デフォルト : true)\n" +
            "-pooled [true|false] (必須)\n" +
            "-xa [true|false] (デフォルト : false)\n" +
            "-database データベース名 (オプション)\n" +
            "-databasetype [Oracle|SQL_Server|Sybase_ASA|Sybase_ASE|>(デフォルト : 不明)\n" +
            "-openstring XA オープン・サフィックス (オプション)\n" +
            "-closestring XA クローズ・サフィックス (オプション)" },
         { "conncacheItemRequired", "ConnectionCache アイテム {0} は必須です " },
         { "conncacheStartMsg", "作成中..." },
         { "conncacheException", "キャッシュ {0} の定義中に例外が発生しました" },
         { "addlistenername", "addlistener" },
         { "addlistenerdesc", "<パッケージ/コンポーネント> をリスナとしてトピックまたはキューに追加します。" },
         { "addlistenerusage", "-listenername <パッケージ/コンポーネント> (必須)\n" +
            "-destination <キュー/トピック名> (必須)\n" +
            "-desttype [queue|topic] (デフォルト : queue)" },
         { "addlistenerDestNameListenerNameNotSpecified", "追加先名とリスナ名が指定されていません" },
         { "setjmsconfname", "setjmsconf" },
         { "setjmsconfdesc", "任意の設定可能 JMS オブジェクトのプロパティを設定します" },
         { "setjmsconfusage", "-name <オブジェクト名> (必須)\n" +
            "-type [queue|topic|threadpool|queueCF|topicCF|provider] (必須)\n" +
            "-props \"timeout=100,maximum=10\" (プロパティのカンマ区切りリスト。各種オブジェクトのプロパティの実際のリストについては、JMS プロバイダのマニュアルを参照してください)" },
         { "setjmsconfNoTypeSpecified", "タイプが指定されていません" },
         { "setjmsconfUnknownProperty", "不明なプロパティ = {0}" },
         { "setjmsconfUnknownType", "不明なタイプ = {0}" },
         { "setjmsconfUnknownConfigurableObjectType", "不明な設定可能オブジェクト・タイプ {0}" },
         { "configureWithXMLName", "configure" },
         { "configureWithXMLDesc", "sybase-easerver-config.xml ファイルを使用して、リポジトリ内のエンティティを設定します" },
         { "configureWithXMLUsage", "[-verbose true|false] ファイル\n" +
            "\n" +
            "-verbose\n" +
            "   設定オペレーション時の Verbose 出力 (デフォルト : false)。\n" +
            "ファイル\n" +
            "   設定に使用する xml ファイルの名前" },
         { "configureWithXMLSuccessMsg", "ファイル {0} による設定が成功しました" },
         { "configureWithXMLFailedMsg", "ファイル {0} による設定が失敗しました" },
         { "configureWithXMLExceptionLoadingFile", "エラー : ファイル {0} をロードしようとしているときに例外が検出されました" },
         { "couldNotDeleteTempFileInConfigureWithXMLMsg", "警告 : XML による設定中に作成されたテンポラリ・ファイルを削除できませんでした" },
         { "configureWithXMLNoSuchFile", "エラー : ファイル {0} は存在しないか、ディレクトリです" },
         { "configureWithXMLExceptionPuttingFile", "エラー : ファイル {0} の put 中に例外が検出されました " },
         { "createXMLConfigFileName", "exportconfig" },
         { "createXMLConfigFileDesc", "エンティティ用の sybase-easerver-config.xml ファイルを作成します" },
         { "createXMLConfigFileUsage", "[-dir ディレクトリ名] [-configtype update|create] [-easerverpropsonly true|false]\n" +
            "[-verbose true|false] エンティティ\n" +
            "-dir\n" +
            "   ファイルが作成されるディレクトリです。デフォルトでは、ファイルが\n" +
            "   現在のディレクトリに作成されます。\n" +
            "-configtype\n" +
            "   設定ファイルに表示される設定オペレーションのタイプ\n" +
            "-easerverpropsonly\n" +
            "   このオプションが true に設定されている場合は、EAServer に固有なプロパティのみが設定ファイルに表示され、\n" +
            "   J2EE 配備記述子によって設定されるプロパティは設定ファイルに表示されません。\n" +
            "   また、デフォルト値を持つプロパティも設定ファイルに表示されません (デフォルト : false)。\n" +
            "-verbose\n" +
            "   XML 設定ファイル作成時の Verbose 出力\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID" },
         { "createXMLConfigFileFileExistsMsg", "エラー : ファイル {0} はすでに存在しています" },
         { "createXMLConfigFileCannotCreateFileMsg", "エラー : ファイル {0} を作成できません" },
         { "createXMLConfigFileFailedMsg", "XML 設定ファイルの作成が失敗しました" },
         { "createXMLConfigFileSuccessMsg", "{0} {1} 用の XML 設定ファイルの作成が成功しました" },
         { "createXMLConfigFileCannotGetTempFileMsg", "エラー : テンポラリ・ファイル {0} を取得できません" },
         { "savingToFileMsg", "ファイル {0} に保存中" },
         { "createJMSEntityName", "jmscreate" },
         { "createJMSEntityDesc", "JMS エンティティを作成します" },
         { "createJMSEntityUsage", "エンティティ [ファイル]\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "ファイル\n" +
            "   エンティティのプロパティが含まれているオプションのファイル" },
         { "messageServiceNotConfiguredMsg", "エラー : メッセージ・サービスは設定されていません" },
         { "setJMSPropsName", "jmsset_props" },
         { "setJMSPropsDesc", "JMS エンティティのプロパティを設定します" },
         { "setJMSPropsUsage", "エンティティ [名前 値] | [ファイル]\n" +
            "\n" +
            "プロパティを設定するには、プロパティ名と値、\n" +
            "またはプロパティが含まれているファイルを指定します。\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "   注意 : EntityType MessageService の場合は、EntityName を指定しません (例 : jmsset_props MessageService)。\n" +
            "名前\n" +
            "   設定するプロパティの名前\n" +
            "値\n" +
            "   プロパティの新しい値\n" +
            "ファイル\n" +
            "   プロパティが含まれているファイルの名前" },
         { "deleteJMSEntityName", "jmsdelete" },
         { "deleteJMSEntityDesc", "JMS エンティティを削除します" },
         { "deleteJMSEntityUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "注意 : EntityType MessageQueue の場合は、このオペレーションによってリスナとセレクタが削除され、このエンティティ用の\n" +
            "      すべてのキュー内メッセージが受信されて肯定応答が返されます。" },
         { "jmsPropsName", "jmsprops" },
         { "jmsPropsDesc", "JMS エンティティのプロパティをリストします" },
         { "jmsPropsUsage", "エンティティ\n" +
            "\n" +
            "エンティティ\n" +
            "   EntityType:EntityName 形式のエンティティ ID。有効な EntityType は次のとおりです。\n" +
            "{0}\n" +
            "   注意 : EntityType MessageService の場合は、EntityName を指定しません (例 : jmsprops MessageService)。" },
         { "jmsListName", "jmslist" },
         { "jmsListDesc", "JMS エンティティをリストします" },
         { "jmsListUsage", "タイプ\n" +
            "\n" +
            "タイプ\n" +
            "   リストするエンティティ・タイプ。有効なエンティティ・タイプは次のとおりです。\n" +
            "{0}" },
         { "compilejspName", "compilejsp" },
         { "compilejspDesc", "jsp ファイルをコンパイルします" },
         { "compilejspUsage", "[-webapp Web アプリケーション名] [-uriroot ディレクトリ]\n" +
            "[-outputdir ディレクトリ] [-verbose true|false]\n" +
            "[-debug true|false] [-keep true|false]\n" +
            "[-force true|false] [jspfilename...]\n" +
            "\n" +
            "-webapp     特定の Web アプリケーション内の指定された JSP ファイルを\n" +
            "            コンパイルします。$JAGUAR を使用して、\n" +
            "            Web アプリケーション・ディレクトリを特定します。JSP ファイルが指定されていない場合、\n" +
            "            Web アプリケーション内のすべての JSP ファイル\n" +
            "            をコンパイルします。\n" +
            "-uriroot     特定の Web アプリケーション・ディレクトリ内の指定された JSP ファイルを\n" +
            "            コンパイルします。特定の JSP ファイルが指定されていない場合、\n" +
            "            Web アプリケーション・ディレクトリ内のすべての\n" +
            "            JSP ファイルをコンパイルします。\n" +
            "-outputdir  コンパイルされた JSP が保存される\n" +
            "            出力ディレクトリのフル・パス。デフォルトでは\n" +
            "            -webapp が指定されると、$JAGUAR/work/.../WebApp-WebAppName に\n" +
            "            設定されます (サーバによるロード元)\n" +
            "            それ以外の場合は、デフォルトにより現在のディレクトリに設定されます。\n" +
            "-verbose     Verbose ステータス情報をオンにします。有効な\n" +
            "            値は true または false です。デフォルトでは false に設定されます\n" +
            "-debug      デバッグ情報を使用して、jsp ファイルを\n" +
            "            コンパイルします。有効な値は true または false です。\n" +
            "            デフォルトでは false に設定されます\n" +
            "-keep       生成された Java ファイルを保持します。\n" +
            "            有効な値は true または false です。デフォルトでは、true に設定されます。\n" +
            "-force      .jsp ファイルが、コンパイルされたクラス・ファイルより新しい\n" +
            "            かどうかに関係なくコンパイルします。有効な値は\n" +
            "            true または false です。デフォルトでは true に設定されます。\n" +
            "jspfilename コンパイルする JSP ファイルのスペース区切りリスト。\n" +
            "            -webapp または -uriroot を指定すると、ファイルのパスは\n" +
            "            そのディレクトリからの相対パスになります\n" },
         { "logJspCompile", "{0} をコンパイル中..." },
         { "jaguarNotSet", "$JAGUAR を設定してください" },
         { "directoryNotExists", "ディレクトリ {0} は存在しません。" },
         { "mustBeDirectory", "{0} はディレクトリではありません。" },
         { "logJspFilePath", "JSP が {0} からロードされます" },
         { "logJspOutputDir", "JSP が {0} に保存されます" },
         { "logJspRecursive", "JSP を再帰的にコンパイル中..." },
         { "logTagLibraryLookup", "{0} のタグ・ライブラリのロケーションを探しています" },
         { "noWebAppSpecified", "タグ・ライブラリが見つかりません、Web アプリケーションが指定されていません。" },
         { "fileNotExists", "ファイル {0} は存在しません" },
         { "compilejspError", "エラー : {0}" },
         { "compilejspErrorUnableToCreateInstance", "エラー : CompileJspCommand のインスタンスを作成できません" },
         { "entityExistsMsg", "{0} {1} は存在します" },
         { "entityAlreadyExistsMsg", "{0} {1} はすでに存在しています" },
         { "entityNotExistMsg", "{0} {1} は存在しません" },
         { "invalidSourceEntityMsg", "ソース・タイプ {0} はターゲット・タイプ {1} には無効です。\n" +
            "有効なソース・タイプは次のとおりです : {2}" },
         { "invalidTargetEntityMsg", "ターゲット・タイプ {0} は無効です。\n" +
            "有効なターゲット・タイプは次のとおりです : {1}" },
         { "invalidEntityNameMsg", "無効な {0} 名です :  {1}" },
         { "fileNotFoundMsg", "ファイル {0} は存在しません" },
         { "ignoringNullPropertyMsg", "値が指定されなかったので、{0} プロパティ を無視しています" },
         { "cannotReadFileMsg", "ファイル {0} を読み込めません" },
         { "cannotLoadPropsMsg", "プロパティをファイル {0} からロードできません" },
         { "onlyAvailbleInJ2EE13", "注意 : エンティティ・タイプ {0} は、J2EE 1.3 対応サーバのみに使用できます" },
         { "deployRarOnlyInJ2EE13", "注意 : rar ファイルは、J2EE 1.3 対応サーバのみに配備できます" },
         { "syncConnectorOnlyInJ2EE13", "注意 : コネクタは、J2EE 1.3 対応サーバのみで同期できます" },
         { "iorNamingOnlyInJ2EE13", "注意 : 相互に運用できるネーミングは、J2EE 1.3 対応サーバのみに使用できます" },
         { "errorIorNamingOnlyInJ2EE13", "エラー : 相互に運用できるネーミングは、J2EE 1.3 対応サーバのみに使用できます" },
         { "PRODUCT_NAME", "Jaguar" }
   };

}
