/*
 * Holds the Chinese text of the jagtool client as a ListResourceBundle with the same thirty keys
 * as the Korean bundle. A caller's lookups and argument order therefore work unchanged when
 * getBundle picks this class for a Chinese locale.
 */
package com.sybase.jaguar.management.jagtool;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains the static strings and texts used by the jagtool
 * client utility.
 */
public class ResourceBundle_zh extends ListResourceBundle {
	/**
	 * Returns the same static array each time rather than building one, and ListResourceBundle
	 * turns it into its lookup table.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Word order may differ from other languages because slots are bound by index. For example,
	 * cannotLoadCommandClassMsg names the command first but still takes the class as {0} and the
	 * command as {1}. jagtoolUsage is one constant joined with + and \n at compile time, and
	 * entityTypeIndent holds only spaces, which any trimming would erase.
	 */
	static final Object[][] contents = { { "jagtoolName", "jagtool" },
			{ "jagtoolDesc", "管理 {0} 服务器的工具" },
			{
					"jagtoolUsage",
					"[-host hostname] [-port port] [-user username] [-password password] [-logfile filename] 命令\n"
							+

							"\n"
							+

							"-host (or -h)\n"
							+ "   {0} 主机的名称 (缺省: 本地主机)\n"
							+

							"-port (or -n)\n"
							+ "   {0} 主机的端口号 (缺省: 9000)\n"
							+

							"-user (or -u)\n"
							+ "   {0} 用户名称 (缺省: jagadmin)\n"
							+

							"-password (or -p)\n" + "   {0} 口令 (缺省: 无)\n" +

							"-logfile (or -l)\n" + "   “日志文件”名称 (缺省: 写入 System.out)\n" +

							"命令\n" + "   要执行的命令" },
			{ "jagtoolHelpHint", "关于命令使用的列表: {0} 帮助" },
			{ "jagtoolCommandDesc", "{0} - {1}" }, { "jagtoolCommandUsage", "用法: {0} {1}" },
			{ "jagtoolCommandMsg", "{0}: {1}" }, { "cannotFindCommandsFileMsg", "无法找到 {0}" },
			{ "cannotLoadCommandsFileMsg", "无法装载 {0}" },
			{ "noClassSpecifiedForCommandMsg", "警告: 没有命令 {0} 的指定类" },
			{ "cannotLoadCommandClassMsg", "警告: 无法为命令 {1} 装载类 {0}" },
			{ "cannotRegisterCommandClassMsg", "警告: 无法为命令 {1} 注册类 {0}" },
			{ "missingValueMsg", "没有指定的 {0} 值" }, { "invalidValueMsg", "无效的 {0} 值: {1}" },
			{ "unknownOptionMsg", "未知的选项: {0}" },
			{ "invalidEntityTypeMsg", "无效的实体类型: {0}\n有效的实体类型为: {1}" },
			{ "entityNotExistMsg", "{0} {1} 不存在" },
			{ "invalidLogFileName", "错误: 指定的“日志文件名”无效" },
			{ "logfileNameIsDirectory", "错误: 日志文件 {0} 是目录" },
			{ "logfileReadOnly", "错误: 无法打开并写入日志文件 {0}" },
			{ "serverUnreachableMsg", "错误: 由于监听器或网络配置出现问题，服务器没有运行或无法访问" },
			{ "incorrectUserOrPasswordMsg", "错误: 用户名或口令无效" },
			{ "missingParentValueMsg", "错误: 必须为 {1} 指定父类 {0}。(i.e. {1}:{0}名称/{1}名称)" },
			{ "incorrectEntityNameMsg", "错误: 实体名称必须采用“ParentName/ChildName”的形式" },
			{ "entityTypeIndent", "      " }, { "unknownJMSPropertyMsg", "错误: 未知的 JMS 属性 {0}" },
			{ "parseExceptionMsg", "错误: 无法分析属性 {1} 的值 {0}" },
			{ "unknownJMSTypeMsg", "错误: 未知的 JMS 属性类型 {0}" },
			{ "noServerPropsMsg", "错误: 无法检索“服务器属性" },
			{ "PRODUCT_NAME", "Jaguar" } };
}
