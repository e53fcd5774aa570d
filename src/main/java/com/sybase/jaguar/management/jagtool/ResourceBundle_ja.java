/*
 * Holds Japanese translations of the jagtool texts, found under the same base name with the _ja
 * suffix when lookup goes through java.util.ResourceBundle.getBundle for a Japanese locale. It
 * defines fewer keys than the default bundle: noPermissionMsg, cannotGetLocalFileMsg, nolocal,
 * nosuchserver and noRepositoryImpl are absent, so those lookups fall through to the default
 * English strings. Its usage text lists no local-mode or server options and no exit codes, and it
 * takes only {0}.
 */
package com.sybase.jaguar.management.jagtool;

import java.util.ListResourceBundle;

/**
 * This class is used to localize jagtool into multiple languages.
 */
public class ResourceBundle_ja extends ListResourceBundle {

    /**
     * Returns the static table itself rather than a copy, so any change to its entries is shared
     * by every instance of this bundle.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must match the default bundle exactly to override it. Japanese word order moves
     * placeholders but not their meaning: cannotLoadCommandClassMsg and parseExceptionMsg print
     * {1} before {0}, yet the caller still passes the same arguments in the same positions as for
     * the default bundle.
     */
    static final Object[][] contents = {
        { "jagtoolName", "jagtool" },
        { "jagtoolDesc", "{0} サーバを管理するためのツール" },
        { "jagtoolUsage", "[-host ホスト名] [-port ポート] [-user ユーザ名] [-password パスワード] [-logfile ファイル名] コマンド\n\n" +
                          "-host (または -h)\n" +
                          "   {0} ホストの名前 (デフォルト : localhost)\n" +
                          "-port (または -n)\n" +
                          "   {0} ホストのポート番号 (デフォルト : 9000)\n" +
                          "-user (または -u)\n" +
                          "   {0} ユーザ名 (デフォルト : jagadmin)\n" +
                          "-password (または -p)\n" +
                          "   {0} パスワード (デフォルト : なし)\n" +
                          "-logfile (または -l)\n" +
                          "   ログ・ファイル名 (デフォルト : System.out に出力)\n" +
                          "コマンド\n" +
                          "   実行するコマンド" },
        { "jagtoolHelpHint", "コマンドの使用法のリストについては、{0} ヘルプを使用してください" },
        { "jagtoolCommandDesc", "{0} - {1}" },
        { "jagtoolCommandUsage", "使用法 : {0} {1}" },
        { "jagtoolCommandMsg", "{0}: {1}" },
        { "cannotFindCommandsFileMsg", "{0} が見つかりません" },
        { "cannotLoadCommandsFileMsg", "{0} をロードできません" },
        { "noClassSpecifiedForCommandMsg", "警告 : コマンド {0} にクラスが指定されていません" },
        { "cannotLoadCommandClassMsg", "警告 : コマンド {1} のクラス {0} をロードできません" },
        { "cannotRegisterCommandClassMsg", "警告 : コマンド {1} のクラス {0} を登録できません" },
        { "missingValueMsg", "{0} 値が指定されていません" },
        { "invalidValueMsg", "無効な {0} 値です : {1}"},
        { "unknownOptionMsg", "不明なオプションです : {0}" },
        { "invalidEntityTypeMsg", "エンティティ・タイプ {0} は無効です。\n有効なエンティティ・タイプは次のとおりです : {1}" },
        { "entityNotExistMsg", "{0} {1} は存在しません" },
        { "invalidLogFileName", "エラー : 無効なログ・ファイル名が指定されています" },
        { "logfileNameIsDirectory", "エラー : ログ・ファイル {0} はディレクトリです" },
        { "logfileReadOnly", "エラー : ログ・ファイル {0} を開いて書き込めませんでした" },
        { "serverUnreachableMsg", "エラー : サーバが稼働していないか、リスナまたはネットワーク設定の問題が原因でサーバにアクセスできません" },
        { "incorrectUserOrPasswordMsg", "エラー : ユーザ名またはパスワードが無効です" },
        { "missingParentValueMsg", "エラー : 親 {0} を {1} 用に指定してください (例 : {1}:{0}Name/{1}Name)" },
        { "incorrectEntityNameMsg", "エラー : エンティティ名は、親の名前/子の名前の形式にしてください" },
        { "entityTypeIndent", "      " },
        { "unknownJMSPropertyMsg", "エラー : 不明な JMS プロパティ {0} です" },
        { "parseExceptionMsg", "エラー : プロパティ {1} の値 {0} を解析できませんでした" },
        { "unknownJMSTypeMsg", "エラー : 不明な JMS プロパティ・タイプ {0} です" },
        { "noServerPropsMsg", "エラー : サーバ・プロパティを取得できませんでした" },
        { "PRODUCT_NAME", "Jaguar"           }
    };
}
