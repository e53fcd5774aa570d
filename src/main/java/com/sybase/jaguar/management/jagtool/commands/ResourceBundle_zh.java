/*
 * Supplies the Chinese text for the jagtool commands as a java.util.ListResourceBundle. The class
 * name ends in "_zh", so ResourceBundle.getBundle can select it for a Chinese locale. It then
 * reads every key/value pair through getContents. Each command has a name, a one-line description
 * and a usage text, plus status and error messages that the commands print. A key that is not in
 * this table is looked up in the parent bundle chain that getBundle builds from the same base
 * name.
 */
package com.sybase.jaguar.management.jagtool.commands;

import java.util.ListResourceBundle;

/*
 * Chinese localizable resources for the jagtool commands
 */
public class ResourceBundle_zh extends ListResourceBundle {


  /**
   * ListResourceBundle calls this method when it builds its internal key-to-value map, which
   * happens on the first lookup. It turns each two-element row into one map entry, with the String
   * key first and the value second. If a row has a null key or null value, the map cannot be built
   * and a NullPointerException is thrown. If two rows share a key, the later row wins, because it
   * is put into the map last.
   */
  public Object[][] getContents() {
      // Every call returns the same static array rather than a copy. The bundle keeps the map it
      // built from this array, so later changes to the array elements are not seen by lookups that
      // are already cached.
      return contents;
  }

  /**
   * Rows are grouped by command, and most groups follow the pattern xxxName, xxxDesc, xxxUsage,
   * followed by that command's messages. The braces {0}, {1} and so on follow
   * java.text.MessageFormat argument indexes, so the caller's argument order must match them. For
   * example, formatting installedEntityMsg with the arguments ("Package", "P1", "Server", "S1")
   * puts P1 into the {1} slot and S1 into the {3} slot, and the translated sentence places the {2}
   * {3} pair before the {0} {1} pair. Keys that end in 13 hold alternate usage text for J2EE
   * 1.3-enabled servers, which adds the rar and connector options. Empty usage strings, as for
   * shutdown and restart, show that those commands take no arguments.
   */
  static final Object[][] contents = {

    // definition of the "deploy" command
	{ "deployName", "提交" },
    { "deployDesc", "为 {0} 服务器提交 J2EE 或 {0} 存档文件" },
    { "deployUsage",
"[-type 文件类型] [-stubsandskels true|false] [-interoperablenaming true|false] [-jagjartype jartype] " +
"[-overwrite true|false] [-install true|false] [-strategy full|incremental|optimistic] " +
"[-verbose true|false] [-jarfilepackagenaming true|false] 文件\n" +
"\n" +
"-type\n" +
"   正在提交的文件类型: ear、war、ejbjar 或 jagjar (缺省值: ear)\n" +
"-stubsandskels\n" +
"   自动生成占位模块和框架 (缺省值为: true)\n" +
"-interoperablenaming\n" +
"   使用可互操作的命名 (缺省值为: true)。仅用于提交 J2EE 存档文件。\n" +
"-jagjartype\n" +
"   -type 类型设置为 jagjar 时，必须指定为“{0} Jar 文件”类型。\n" +
"   值可能为“应用程序”、“实体集”、\n" +
"   “封装”或“Web 应用程序”。(缺省值:“应用程序”)\n" +
"-overwrite\n" +
"   覆盖“存储库”中已存在的实体。(缺省值: true)\n" +
"-install\n" +
"   将已提交的“实体”安装到服务器中，该服务器已\n" +
"   连接到 jagtool。(缺省值: true)\n" +
"-strategy\n" +
"   使用的提交策略: full、incremental 或 optimistic\n" +
"   (在 server.props中缺省使用 com.sybase.jaguar.server.deploymentstrategy 设置，\n" +
"    或者如果未设置该属性，则为 full)\n" +
"-verbose\n" +
"   提交操作过程中以冗长模式输出。(缺省值: false)\n" +
"-jarfilepackagenaming\n" +
"   提交 EJB 时，使用与 EJB jarfile 相同的名称创建“软件包”(缺省值为: false)。\n" +
"   如果该选项设置为 false，则使用配置描述符中显示的名称创建“软件包”。\n" +
"   仅用于提交 J2EE 存档文件。\n" +
"文件\n" +
"   正在提交的文件名称" },

  // definition of the "deploy" command for 1.3 server
   { "deployUsage13",
"[-type 文件类型] [-stubsandskels true|false] [-interoperablenaming true|false] [-jagjartype jartype] " +
"[-overwrite true|false] [-install true|false] [-strategy full|incremental|optimistic] " +
"[-verbose true|false] [-jarfilepackagenaming true|false] 文件\n" +
"\n" +
"-type\n" +
"   正在提交的文件类型: ear、war、ejbjar、rar 或 jagjar (缺省值: ear)\n" +
"-stubsandskels\n" +
"   自动生成占位模块和框架 (缺省值为: true)\n" +
"-interoperablenaming\n" +
"   使用可互操作的命名规则 (缺省值为: true)。仅用于提交 J2EE 存档文件。\n" +
"-jagjartype\n" +
"   类型设置为 jagjar 时，必须指定为“{0} Jar 文件”类型。\n" +
"   值可能为“应用程序”、“连接器”、“实体集”、\n" +
"   “封装”或“Web 应用程序”。(缺省值:“应用程序”)\n" +
"-overwrite\n" +
"   覆盖“存储库”中已存在的实体。(缺省值: true)\n" +
"-install\n" +
"   将已提交的“实体”安装到服务器中，该服务器已\n" +
"   连接到 jagtool。(缺省值: true)\n" +
"-strategy\n" +
"   使用的提交策略: full、incremental 或 optimistic\n" +
"   (在 server.props中缺省使用 com.sybase.jaguar.server.deploymentstrategy 设置，\n" +
"    或者如果未设置该属性，则为 full)\n" +
"-verbose\n" +
"   在提交操作过程中以冗长模式输出。(缺省值: false)\n" +
"-jarfilepackagenaming\n" +
"   提交 EJB 时，使用与 EJB jarfile 相同的名称创建“软件包”(缺省值为: false)。\n" +
"   如果该选项设置为 false，则使用配置描述符中显示的名称创建“软件包”。\n" +
"   仅用于提交 J2EE 存档文件。\n" +
"文件\n" +
"   正在提交的文件名称" },


    { "deployStartMsg", "正在提交..." },
	{ "deploySuccessMsg", "已提交的文件 {0}" },
    { "deployFailedMsg", "提交失败" },
	{ "deployExceptionLoadingFile", "加载文件 {0} 时产生例外" },
	{ "deployInvalidFileTypeMsg", "文件 {2} 的无效 {0} 选项 {1}" },
    { "deployNoSuchFile", "文件 {0} 不存在。" },
    { "deployJagJarError", "无法提交文件 {0}" },
	{ "deployExceptionPuttingFile", "放置文件 {0} 时产生例外" },
    { "deployExceptionIncorrectSuffix", "错误文件 {0} 不具有与类型 {1} 相对应的文件后缀" },
    { "deployInstallingMsg", "在服务器中安装" },
    { "deployCouldntDeleteTempFile", "警告: 无法删除提交过程中创建的临时文件" },

	// definition of the "help" command
	{ "helpName", "帮助" },
    { "helpDesc", "显示命令的使用方法" },
    { "helpCommandsAre", "命令为:" },
	{ "helpHelpCommand", "提供命令使用帮助: {0} 帮助命令" },
    { "helpUsage", "[命令]\n" +
                   "\n" +
                   "命令\n" +
                   "   所需命令" },
    { "invalidCommandMsg", "{0} 不是有效的命令" },

	// definition of the "refresh" command
	{ "refreshName", "刷新" },
	{ "refreshDesc", "刷新服务器中的实体" },
	{ "refreshUsage", "实体\n\n" +
			  "实体\n" +
              "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
              "{0}" },
	{ "refreshedEntityMsg", "已刷新的 {0} {1}" },

	// defenition of the "export" command
    { "exportName", "导出" },
    { "exportDesc", "将实体导出为 J2EE 或 {0} 存档文件" },
    { "exportUsage", "[-dir 目录名称] [-jagjar true|false] [-verbose true|false] [-xmlconfig true|false] 实体\n" +
                     "\n" +
		     "-dir\n" +
		     "   创建文件的目录位置。缺省情况下，\n" +
		     "   在当前目录中创建文件。\n" +
		     "-jagjar\n" +
		     "   导出为 {0} jar 文件而不是 J2EE 文件。(缺省值: true)\n" +
		     "-verbose\n" +
                     "   导出操作过程中以冗长模式输出。(缺省值: false)\n" +
                     "-xmlconfig\n" +
		     "   在 J2EE 文件中包括 sybase-easerver-config.xml 文件。(缺省值: true)\n" +
	             "实体\n" +
                     "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
                     "{1}" },

    { "exportingMsg", "导出至文件 {0}" },
    { "exportSuccessMsg", "将 {0} {1} 导出至文件 {2}" },
    { "exportFailedMsg", "导出失败" },
    { "exportFileExistsMsg", "错误: 文件 {0} 已存在" },
    { "exportCannotCreateFileMsg", "错误: 无法创建文件 {0}" },
	{ "exportCannotGetTempFileMsg", "错误: 无法获取临时文件 {0}" },
	{ "deleteTempFileFailedMsg", "警告: 无法删除临时文件 {0}" },
	{ "entityCollectionMustBeJagMsg", "错误: 导出实体集必须将 -jagjar 选项设置为 true" },
	{ "exportXMLConfigOptionWithJagJarWarning", "警告: 导出 {0} Jar 时 -xmlconfig 选项无效" },

	// defenition of the "delete" command
    { "deleteName", "删除" },
    { "deleteDesc", "从存储库中删除实体" },
    { "deleteUsage", "实体\n" +
                     "\n" +
	             "实体\n" +
                     "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
                     "{0}" },
    { "deletedEntityMsg", "删除 {0} {1}" },
    { "deleteFailedMsg", "不能删除 {0} {1}" },

	// defenition of the "list" command
    { "listName", "列表" },
    { "listDesc", "列出存储库中的实体" },
    { "listUsage", "[类型] [实体]\n" +
                   "\n" +
		   "必须指定类型或实体。未指定实体时，\n" +
	           "将列出给定类型的顶层实体。\n" +
                   "\n" +
		   "类型\n" +
		   "   要列出实体的类型。\n" +
		   "实体\n" +
                   "   以 EntityType:EntityName 形式表示的实体 ID。指定了实体时，\n" +
                   "   将列出该实体的子项。" },
    { "unassociatedListenerMsg", "监听器 {0} 无法连接到任何服务器" },

	// definition of the "props" command
    { "propsName", "属性" },
    { "propsDesc", "列出实体属性" },
    { "propsUsage", "实体\n" +
             "\n" +
	     "实体\n" +
             "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
             "{0}" },

	// definition of the "shutdown" command
	{ "shutdownName", "关闭" },
	{ "shutdownDesc", "关闭 {0} 服务器" },
	{ "shutdownUsage", "" },
	{ "shutdownMsg", "关闭 {0} {1}" },

	// definition of the "restart" command
	{ "restartName", "重新启动" },
	{ "restartDesc", "重新启动 {0} server" },
	{ "restartUsage", "" },
	{ "restartMsg", "重新启动 {0} {1}" },

	// definition of the "install" command
	{ "installName", "安装" },
	{ "installDesc", "将实体安装到其他实体中" },
	{ "installUsage", "源 目标\n" +
                    "\n" +
		    "源\n" +
		    "   所安装实体的实体 ID。\n" +
		    "目标\n" +
		    "   安装源实体的实体 ID。\n" +
                    "\n" +
                    "以 EntityType:EntityName 形式表示的实体 ID。允许\n" +
                    "下列源实体类型和目标实体类型的组合:\n" +
                    "\n" +
                    "   源实体类型         目标实体类型\n" +
                    "   -----------------          ------------------\n" +
                    "   Application                Server\n" +
                    "   Package                    Application 或 Server\n" +
                    "   WebApplication             Application 或 Server\n" +
                    "   Servlet                    Server\n" +
					"   Role                       Package, Component, or Method\n" +
					"   Listener                   Server"},

	{ "installedEntityMsg", "在 {2} {3} 中安装 {0} {1}" },
	{ "installAlreadyInstalledMsg", "{2} {3} 中已安装 {0} {1}" },
	{ "installAlreadyInstalledMsg2", "由于在 {2} {3} 中已安装了 {0} {1}，无法安装 {0} {1}" },
	{ "installFailedMsg", "无法在 {2} {3} 中安装 {0} {1}" },
	{ "installAlreadyInstalledInServersMsg", "由于在下列“服务器”: {2} 中已安装了 {0} {1}，无法安装 {0} {1}" },
	{ "installListenerIncorrectServerMsg", "由于监听器 {0} 已与服务器 {2} 相关联，无法将其安装到服务器 {1}" },
	{ "parseMethodError", "错误，无法从“方法名称”中解析出“组件名称”: {0}" },

	// definition of the "remove" command
	{ "removeName", "移去" },
	{ "removeDesc", "从其他实体中移去实体" },
	{ "removeUsage", "源目标\n" +
              "\n" +
              "源\n" +
              "   所移去实体的实体 ID\n" +
              "目标\n" +
              "   移去源的实体的实体 ID\n" +
              "\n"+              
              "实体 ID 使用 EntityType:EntityName 形式表示。允许\n" +
              "下列源实体类型和目标实体类型的组合:\n" +
              "\n" +
              "   源实体类型         目标实体类型\n" +
              "   -----------------          ------------------\n" +
              "   Application                Server\n" +
              "   Package                    Application 或 Server\n" +
              "   WebApplication             Application 或 Server\n" +
              "   Servlet                    Server\n" +
			  "   Role                       Package, Component, or Method\n" +
			  "   Listener                   Server"},

	{ "removedEntityMsg", "从 {2} {3} 中移去 {0} {1}" },
	{ "removeNotInstalledMsg", "{2} {3} 中未安装 {0} {1}" },
	{ "removeFailedMsg", "无法从 {2} {3} 中移去 {0} {1}" },

    // definition of the "exists" command
	{ "existsName", "存在" },
	{ "existsDesc", "确定实体是否存在" },
	{ "existsUsage", "实体\n" +
			 "\n" +
			 "实体\n" +
			 "   以 EntityType:EntityName 形式表示的实体 ID" },

    { "createName", "创建" },
	{ "createDesc", "在存储库中创建实体" },
	{ "createUsage", "实体 [文件]\n" +
			 "实体\n" +
                     "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
                     "{0}\n" +
                     "文件\n" +
                     "   包含实体属性的可选文件" },
	{ "createFailedMsg", "无法创建 {0} {1}" },

	{ "createdEntityMsg", "已创建的 {0} {1}" },

	// definition of the "gen_stubs" command
	{ "genStubsName", "gen_stubs" },
	{ "genStubsDesc", "为软件包或组件生成占位模块" },
	{ "genStubsUsage", "[-javastubs true|false] [-cppstubs true|false] [-javastubtype CORBA|EJB] " +
			   "[-javastubjarname 文件名] [-javastubcodebase path] " +
			   "[-cppstubcodebase path] [-compilejavastubs true|false] [-jdkversion 1.1|1.2] " +
			   "[-strategy full|incremental|optimistic] [-verbose true|false] 实体\n" +
			   "\n" +
	 	           "-javastubs\n" +
                           "   生成 Java 占位模块。(缺省值: true)\n" +
                           "-cppstubs\n" +
                           "   生成 C++ 占位模块。(缺省值: true)\n" +
                           "-javastubtype\n" +
                           "   要使用的 Java 占位模块的类型，必须为“CORBA”或“EJB”\n" +
			   "   或“Jaguar1.1”(缺省值: 'CORBA')\n" +
			   "-javastubjarname\n" +
                           "   如果指定此选项，则使用与该选项一起提供的文件名\n" +
                           "   将生成的 Java 占位模块放置在 Jar 文件中，\n" +
                           "   否则，将生成 Java 文件。文件名必须包含\n" +
                           "   Jar 文件的完整路径。(缺省值: generate Java Files)\n" +
                           "-javastubcodebase\n" +
                           "   Java 占位模块的基本代码。(缺省值: $JAGUAR/html/classes)\n" +
                           "-cppstubcodebase\n" +
                           "   C++ 占位模块的基本代码。(缺省值: $JAGUAR/include)\n" +
                           "-compilejavastubs\n" +
                           "   编译生成的 Java 占位模块 (缺省值: true)\n" +
                           "-jdkversion\n" +
                           "   用于 Java 占位模块的 JDK 版本，必须是\n" +
			   "   “1.1”或“1.2”(缺省值:“1.2”)\n" +
			   "-strategy\n" +
                           "   用于 Java 占位模块的生成策略，必须是\n" +
			   "   “full”或“incremental”(缺省值:“full”)\n" +
                           "-verbose\n" +
                           "   生成占位模块操作过程中以冗长模式输出。(缺省值: false)\n" +
	 	           "实体\n" +
                           "   正在生成的占位模块的实体名称，\n" +
                           "   以 EntityType:EntityName 的形式表示，其中实体类型必须为\n" +
	 		   "   “封装”或“组件”。" },

    { "genStubsSuccessMsg", "{0} {1} 的占位模块生成成功" },
    { "genStubsFailMsg", "错误: {0} {1} 的占位模块生成失败" },

	// definition of the "set_props" command
	{ "setPropsName", "set_props" },
	{ "setPropsDesc", "设置实体属性" },
	{ "setPropsUsage", "实体 [名称 值] | [文件]\n" +
                   "\n" +
                   "可通过指定属性名称和值、或指定包含属性的\n" +
	           "文件来设置属性。\n" +
                   "\n" +
	           "实体\n" +
		   "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
                   "{0}\n" +
                   "名称\n" +
                   "   要设置的属性名称\n" +
                   "值\n" +
                   "   新的属性值\n" +
                   "文件\n" +
                   "   包含属性的文件名称" },
	{ "setPropsFailMsg", "无法为 {0} {1} 设置属性" },
	{ "setPropsSuccessMsg", "属性设置成功" },

	// definition of the "sync" command
    { "syncName", "同步" },
    { "syncDesc", "将本存储库中的实体与一个或多个远程存储库保持同步" },
    { "syncUsage",
    "[-user 用户名] [-password 口令] [-clusterfiles true|false] [-packagefiles true|false] " +
    "[-servletfiles true|false] [-webappfiles true|false] [-appfiles true|false] " +
    "[-clientappfiles true|false][-newprimary true|false] [-newversion true|false] [-refresh true|false] " +
    "[-restart true|false] [-waitfor 等候时间] [-verbose true|false] -cluster 机群名称 | -servers serverURLS " +
    "实体\n" +
    "\n" +
    "-user\n" +
    "   远程连接的管理员用户名 (缺省值:“jagadmin”)\n" +
    "-password\n" +
    "   远程连接的管理员口令 (缺省值: '')\n" +
    "-clusterfiles\n" +
    "   所有“集群”文件必须同步，例如\n" +
    "   “存储库”/“安全性”中的所有文件、集群自身的属性文件，以及\n" +
    "   位于集群定义中的所有服务器属性 (com.sybase.jaguar.server.XXX)\n" +
    "   (缺省值: false)\n" +
    "-packagefiles\n" +
    "   应同步所有软件包，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-servletfiles\n" +
    "   应同步所有 servlet，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-webappfiles\n" +
    "   应同步所有 Web 应用程序，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-appfiles\n" +
    "   应同步所有应用程序文件，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-clientappfiles\n" +
    "   应同步所有客户端应用程序，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-newprimary\n" +
    "   覆盖以便作为新主要项接受此“同步”源 -\n" +
    "   当该“同步”从其他服务器中进行初始化，且此服务器不同于\n" +
    "   相同目标上的前一个“同步”时，必需 (缺省值: false)\n" +
    "-newversion\n" +
    "   此“同步”将会生成新集群版本号 - 仅在同时\n" +
    "   指定 -cluster 时有效 (缺省值: false)\n" +
    "-refresh\n" +
    "   同步后刷新远程对象 (缺省值: false)\n" +
    "-restart\n" +
    "   同步后重新启动远程服务器 (缺省值: false)\n" +
    "-waitfor\n" +
    "   重新启动下一个服务器之前，同步将等候一段指定的时间\n" +
    "   以重新启动远程服务器 - 仅在同时指定 -restart 时有效\n" +
    "   (缺省值: 0)\n" +
    "-verbose\n" +
    "   同步期间以冗长模式输出服务器日志 (缺省值: false)\n" +
    "-cluster\n" +
    "   集群名称\n" +
    "-servers\n" +
    "   以逗号分隔的列表中的服务器 URL，例如 serverURL1、serverURL2、serverURL3\n" +
    "   必须使用 -cluster 或 -servers\n" +
    "实体\n" +
    "      以 EntityType:EntityName 形式表示的正在同步的实体。\n" +
    "  实体类型可能为“集群”、“服务器”、“Web 应用程序”“应用程序”、\n" +
    "   “封装”(该软件包中的所有组件) 或\n" +
    "   “组件”(单个组件)。\n" +
    "\n" +
    "约束:\n" +
    "   如果使用了 -cluster 而未指定 -newprimary，并且\n" +
    "   该集群的前一“同步”(如果有的话) 来自不同的源 (原始)，\n" +
    "   则“同步”尝试将被拒绝。如果重新启动了集群成员，\n" +
    "   它将不会接受普通 (非管理员) 客户端连接，直到它\n" +
    "   校验了其本地存储库中的集群版本号 (com.sybase.jaguar.cluster.version)\n" +
    "与 N 个相应编号相匹配，其中 N + 1 等于\n" +
    "   集群定额属性值 (com.sybase.jaguar.cluster.quorum)。\n" +
    "这确保“不同步”的集群成员不能\n" +
    "   为客户端访问提供服务。" },

    { "syncUsage13",
    "[-user 用户名] [-password 口令] [-clusterfiles true|false] [-packagefiles true|false] " +
    "[-servletfiles true|false] [-webappfiles true|false] [-appfiles true|false] [-clientappfiles true|false] " +
    "[-connectorfiles true|false] [-newprimary true|false] [-newversion true|false] " +
    "[-refresh true|false] [-restart true|false] [-waitfor 等候时间] [-verbose true|false] " +
    "-cluster 集群名称 | -servers serverURLS 实体\n" +
    "\n" +
    "-user\n" +
    "   远程连接的管理员用户名 (缺省值:“jagadmin”)\n" +
    "-password\n" +
    "   远程连接的管理员口令 (缺省值: '')\n" +
    "-clusterfiles\n" +
    "   所有“集群”文件必须同步，例如\n" +
    "   “存储库”/“安全性”中的所有文件、集群自身的属性文件，以及\n" +
    "   位于集群定义中的所有服务器属性 (com.sybase.jaguar.server.XXX)\n" +
    "   (缺省值: false)\n" +
    "-packagefiles\n" +
    "   应同步所有软件包，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-servletfiles\n" +
    "   应同步所有 servlet，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-webappfiles\n" +
    "   应同步所有 Web 应用程序，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-appfiles\n" +
    "   应同步所有应用程序文件，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-clientappfiles\n" +
    "   应同步所有客户端应用程序，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-connectorfiles\n" +
    "   应同步所有连接程序，而不必考虑实体类型\n" +
    "   (缺省值: false)\n" +
    "-newprimary\n" +
    "   覆盖以便作为新主要项接受此“同步”源 -\n" +
    "   当该“同步”从其他服务器中进行初始化，且此服务器不同于\n" +
    "   相同目标上的前一个“同步”时，必需 (缺省值: false)\n" +
    "-newversion\n" +
    "   此“同步”将会生成新集群版本号 - 仅在同时\n" +
    "   指定 -cluster 时有效 (缺省值: false)\n" +
    "-refresh\n" +
    "   同步后刷新远程对象 (缺省值: false)\n" +
    "-restart\n" +
    "   同步后重新启动远程服务器 (缺省值: false)\n" +
    "-waitfor\n" +
    "   重新启动下一个服务器之前，同步将等候一段指定的时间\n" +
    "   以重新启动远程服务器 - 仅在同时指定 -restart 时有效\n" +
    "   (缺省值: 0)\n" +
    "-verbose\n" +
    "   同步期间以冗长模式输出服务器日志 (缺省值: false)\n" +
    "-cluster\n" +
    "   集群名称\n" +
    "-servers\n" +
    "   以逗号分隔的列表中的服务器 URL，例如 serverURL1、serverURL2、serverURL3\n" +
    "   必须使用 -cluster 或 -servers\n" +
    "实体\n" +
    "      以 EntityType:EntityName 形式表示的正在同步的实体。\n" +
    "  实体类型可能为“集群”、“服务器”、“Web 应用程序”“应用程序”、\n" +
    "   “连接器”“封装”(该软件包中的所有组件) 或\n" +
    "   “组件”(单个组件)。\n" +
    "\n" +
    "约束:\n" +
    "   如果使用了 -cluster 而未指定 -newprimary，并且\n" +
    "   该集群的前一“同步”(如果有的话) 来自不同的源 (原始)，\n" +
    "   则“同步”尝试将被拒绝。如果重新启动了集群成员，\n" +
    "   它将不会接受普通 (非管理员) 客户端连接，直到它\n" +
    "   校验了其本地存储库中的集群版本号 (com.sybase.jaguar.cluster.version)\n" +
    "与 N 个相应编号相匹配，其中 N + 1 等于\n" +
    "   集群定额属性值 (com.sybase.jaguar.cluster.quorum)。\n" +
    "这确保“不同步”的集群成员不能\n" +
    "   为客户端访问提供服务。"},

    { "syncSuccessMsg", "{0} {1} 同步完成" },
    { "syncFailMsg", "错误: {0} {1} 的框架生成失败" },
    { "syncWarningsMsg", "**** 同步警告消息 ****" },
    { "syncClusterOrServerMustBeSetMsg", "错误: 必须为同步设置 -cluster 或 -servers 选项" },
    { "syncBothClusterServerSetMsg", "错误: 不能同时设置 -cluster 和 -servers 选项" },

	// definition of the "ping" command
	{ "pingName", "ping" },
	{ "pingDesc", "Ping 连接高速缓存" },
	{ "pingUsage", "实体\n" +
		       "\n" +
		       "实体\n" +
		       "   连接高速缓存的实体 ID。实体类型必须为 ConnCache。" },
	{ "pingCannotGetJCMInterfaceMsg", "Ping 失败: 无法获取 JCMPing 接口" },
    { "pingCannotGetCMInterfaceMsg", "Ping 失败: 无法获取 CMPing 接口" },
	{ "pingSuccessMsg", "Ping {0} 成功" },
	{ "pingFailMsg", "Ping {0} 失败: {1}" },
	
	// definition of the "pingserver" command
	{ "pingserverName", "pingserver" },
	{ "pingserverDesc", "Ping一个EAServer服务器" },
    { "pingserverUsage",
	"[-timeout 超时]\n\n超时\n\t  ping超时(秒).  \n\n例如: pingserver [-host hostname -port 2000] [-timeout 60]\n" },
	{ "pingserverSuccessMsg", "Ping  {0} 成功" },
	{ "pingserverFailMsg", "Ping of {0} 失败: {1}" },
	{ "pingserverTimeOut", "Ping of {0} 超时" },
		
	// definition of "resref" command
	{ "resrefName", "resref" },
	{ "resrefDesc", "设置资源引用的值" },
	{ "resrefUsage",
	  "实体 -refname 名称 -value 值\n" +
	  "\n" +
	  "实体\n" + 
	  "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
	  "{0}\n" +
	  "-refname\n" +
	  "   给定实体资源引用的名称\n" +
	  "-value\n" +
	  "   引用的值" },
	{ "resrefNoSuchRef", "{0} {1} 不存在" },
	{ "resrefSuccessMsg", "将 {0} 的值设置为 {1}" },

	// definition of "ejbref" command
	{ "ejbrefName", "ejbref" },
	{ "ejbrefDesc", "设置 ejb 引用的值" },
	{ "ejbrefUsage",
	  "实体 -refname 名称 -value 值\n" +
	  "\n" +
	  "实体\n" + 
	  "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
	  "{0}\n" +
	  "-refname\n" +
	  "   给定实体 ejb 引用的名称\n" +
	  "-value\n" +
	  "   引用的值" },
	{ "ejbrefNoSuchRef", "{0} {1} 不存在" },
	{ "ejbrefSuccessMsg", "将 {0} 的值设置为 {1}" },

	// definition of "enventry" command
	{ "enventryName", "enventry" },
	{ "enventryDesc", "设置 J2EE 环境条目的值" },
	{ "enventryUsage",
	  "实体 -entryname 名称 -value 值\n" +
	  "\n" +
	  "实体\n" + 
	  "   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
	  "{0}\n" +
	  "-entryname\n" +
	  "   给定实体环境条目的名称\n" +
	  "-value\n" +
	  "   属性值" },
	{ "enventryNoSuchProp", "{0} {1} 不存在" },
	{ "enventryIllegalValueForTypeMsg", "属性类型 {0} 的非法值" },
	{ "enventrySuccessMsg", "将 {0} 值设置为 {1}" },
	
	// definition of "conncache" command
	{ "conncacheName", "conncache" },
	{ "conncacheDesc", "定义“{0} 连接高速缓存”。" },
	{ "conncacheUsage", 
	  "-name <连接高速缓存名称> (必需)\n" +
	  "-user <数据库用户> (必需)\n" +
	  "-password <用户口令> (必需)\n" +
	  "-server <serverURL> (必需)\n" +
	  "-service <直接连接的服务名> (可选)\n" +
	  "-dll <驱动器的 dll 或 classname> (必需)\n" +
	  "-conlib [Client Library 11.0|ODBC|JDBC|OCI 7.x|OCI 8.x|OCI 9.x|OCI 10.x]\n" +
	  "-size <高速缓存中最多连接数量> (缺省值为 10)\n" +
	  "-description 描述 (可选)\n" +
	  "-cachebyname [true|false] (缺省值为 false)\n" +
	  "-checkallowed [true|false] (缺省值为 true)\n" +
	  "-pooled [true|false] (必需)\n" + 
	  "-xa [true|false] (缺省值为 false)\n" + 
	  "-database 数据库名称 (可选)\n" + 
	  "-databasetype [Oracle|SQL_Server|Sybase_ASA|Sybase_ASE|>(缺省值为 Unknown)\n" + 
	  "-openstring XA 打开后缀 (可选)\n" + 
	  "-closestring XA 关闭后缀 (可选)" },
	{ "conncacheItemRequired", "需要“连接高速缓存”项 {0}" },
	{ "conncacheStartMsg", "创建..." },
	{ "conncacheException", "定义缓存 {0} 时发生例外" },
	
	//definition of "addlistener" command
	{ "addlistenername", "增加监听器" },
	{ "addlistenerdesc", "将“软件包”/“组件”作为监听器添加到“主题”或“队列”。" },
	{ "addlistenerusage",
	  "-listenername <软件包/组件> (必需)\n"+
	  "-destination <队列/主题名称> (必需)\n"+	
	  "-desttype [queue|topic] (缺省值为 queue)" },
	{ "addlistenerDestNameListenerNameNotSpecified",
	  "未指定“目标名称”和“监听器名称”" },
	  
	//definition of "setjmsconf" command
	{ "setjmsconfname", "setjmsconf" },
	{ "setjmsconfdesc", "为任何可配置的“JMS 对象”设置属性" },
	{ "setjmsconfusage",
	  "-name <对象名> (必需)\n"+
	  "-type [queue|topic|threadpool|queueCF|topicCF|provider] (必需)\n"+
	  "-props “timeout=100,maximum=10?±(以逗号分隔的属性列表。 有关各种类型对象属性的最新列表，请参阅 JMS Provider doc文档)" },
	{ "setjmsconfNoTypeSpecified", "没有指定类型" },
	{ "setjmsconfUnknownProperty", "未知属性 = {0}" },
	{ "setjmsconfUnknownType", "未知类型 = {0}" },
	{ "setjmsconfUnknownConfigurableObjectType", "未知的可配置对象类型 {0}" },
	
	// definition of configureWithXMLName command
	{ "configureWithXMLName", "配置" },
	{ "configureWithXMLDesc", "使用 sybase-easerver-config.xml 文件配置“存储库”中的实体" },
	{ "configureWithXMLUsage", "[-verbose true|false] 文件\n" +
								"\n" +			
								"-verbose\n" +
								"   配置操作过程中以冗长模式输出。(缺省值: false)\n" +
								"文件\n" +
								"   用于配置的 xml 文件名称" },
	{ "configureWithXMLSuccessMsg", "使用文件 {0} 配置成功" },
	{ "configureWithXMLFailedMsg", "使用文件 {0} 配置失败" },
	{ "configureWithXMLExceptionLoadingFile", "错误: 加载文件 {0} 时发生例外" },
	{ "couldNotDeleteTempFileInConfigureWithXMLMsg", "警告: 无法删除使用 XML 配置过程中创建的临时文件" },
	{ "configureWithXMLNoSuchFile", "错误: 文件 {0} 不存在或为目录" },
	{ "configureWithXMLExceptionPuttingFile", "错误: 放置文件 {0} 时发生例外" },

	// definition of createXMLConfigFileName
	{ "createXMLConfigFileName", "导出配置" },
	{ "createXMLConfigFileDesc", "为实体创建 sybase-easerver-config.xml 文件" },
	{ "createXMLConfigFileUsage", "[-dir 目录名称] [-configtype update|create] [-easerverpropsonly true|false]\n" +
									"[-verbose true|false] 实体\n" +
									"-dir\n" +
									"   创建文件的目录位置。缺省情况下，在当前目录中\n" +
									"   创建文件。\n" +
									"-configtype\n" +
									"   将在配置文件中显示的“配置操作”的类型\n" +
									"-easerverpropsonly\n" +
									"   如果本选项设置为 true，则配置文件中仅显示为 EAServer 指定的属性，\n" +
									"   在配置文件中不显示J2EE 配置描述符设置的所有属性\n" +
									"   在配置文件中也不显示具有缺省值得所有属性。(缺省值: false)\n" +
									"-verbose\n" +
									"   在“XML 配置文件”创建过程中以冗长模式输出\n" + 
									"实体\n" +
									"   以 EntityType:EntityName 形式表示的实体 ID"
	},
	{ "createXMLConfigFileFileExistsMsg", "错误: 文件 {0} 已存在" },
	{ "createXMLConfigFileCannotCreateFileMsg", "错误: 无法创建文件 {0}" }, 
	{ "createXMLConfigFileFailedMsg", "创建 XML 配置文件失败" }, 	
	{ "createXMLConfigFileSuccessMsg", "为 {0} {1} 创建 XML 配置文件成功" },
	{ "createXMLConfigFileCannotGetTempFileMsg", "错误: 无法获取临时文件 {0}" },
	{ "savingToFileMsg", "保存到文件: {0}" },

	// definition of createJMSEntityName
	{ "createJMSEntityName", "jmscreate" },
	{ "createJMSEntityDesc", "创建 JMS 实体" },
	{ "createJMSEntityUsage", "实体 [文件]\n" +
								"实体\n" +
								"   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n{0}\n" +
								"文件\n" +
								"   包含实体属性的可选文件"},
	{ "messageServiceNotConfiguredMsg", "错误: 没有配置“消息服务”。" },
	
	// definition of setJMSPropsName
	{ "setJMSPropsName", "jmsset_props" },
	{ "setJMSPropsDesc", "设置“JMS 实体”的属性" },
	{ "setJMSPropsUsage", "实体 [name value] | [文件]\n" +
						"\n" +
						"可通过指定属性名称和值、或指定包含属性的\n" +
						"文件来设置属性。\n" +
						"\n" +
						"实体\n" +
						"   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
						"{0}\n" +
						"   注意: 由于实体类型 MessageService 没有指定实体名称。(àyè?￡?jmsset_props MessageService)\n" +
						"名称\n" +
						"   要设置的属性名称\n" +
						"值\n" +
						"   新的属性值\n" +
						"文件\n" +
						"   包含属性的文件名称"},
	
	// definition of deleteJMSEntityName
	{ "deleteJMSEntityName", "jmsdelete" },
	{ "deleteJMSEntityDesc", "删除 JMS 实体" },
	{ "deleteJMSEntityUsage",
							"实体\n" +
							"\n" +
							"实体\n" +
							"   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n{0}\n" +
							"注意: 对于实体类型MessageQueue，本操作将移去所有的监听器和选择器，并接收和答复\n" +
							"      该“实体”的所有排队消息。"},	
	
	// definition of jmsPropsName
	{ "jmsPropsName", "jmsprops" },
	{ "jmsPropsDesc", "列出“JMS 实体”的属性" },
	{ "jmsPropsUsage", "实体\n" +
						"\n" +
						"实体\n" +
						"   以 EntityType:EntityName 形式表示的实体 ID。有效实体类型为:\n" +
						"{0}\n" +
						"   注意: 由于实体类型MessageService 没有指定实体名称。(eg jmsprops MessageService)" },
	
	// definition of jmsListName
	{ "jmsListName", "jmslist" },
	{ "jmsListDesc", "列出“JMS 实体”" },
	{ "jmsListUsage", "类型\n" +
						"\n" +
						"类型\n" +
						"   要列出的“实体类型”。有效“实体类型”为:\n" +
						"{0}" },
				
	{ "compilejspName", "compilejsp" },
    { "compilejspDesc", "编译 jsp 文件。" },
    { "compilejspUsage",
		"[-webapp web 应用程序名称] [-uriroot 目录]\n" +
		"[-outputdir 目录] [-verbose true|false]\n" +
		"[-debug true|false] [-keep true|false]\n" + 
		"[-force true|false] [jspfilename...]\n\n" + 
		
		"-webapp      在给定的 Web 应用程序中\n" + 
		"            编译指定的 JSP 文件。使用 $JAGUAR 定位\n" + 
		"            web 应用程序目录。若未指定特定的 JSP 文件，\n" + 
		"            则编译 web 应用程序中所有的\n" + 
		"            JSP 文件。\n" + 
		"-uriroot    在给定的 Web 应用程序中\n" + 
		"            编译指定的 JSP 文件。若未指定特定的 JSP 文件，\n" + 
		"            则编译 web 应用程序目录中所有的\n" + 
		"            JSP 文件。\n" + 
		"-outputdir  存储已编译 JSP 文件的输出目录的\n" + 
		"            完整路径。指定 -webapp \n" + 
		"            (服务器从其中加载这些文件) 时，缺省值为 \n" + 
		"            $JAGUAR/work/.../WebApp-WebAppName，\n" + 
		"            否则，缺省值为当前路径。\n" + 
		"-verbose    开启冗长状态信息。有效\n" + 
		"            值为 true 或 false。缺省值为 false\n" + 
		"-debug      使用调试信息编译\n" + 
		"            jsp 文件。有效值为 true 或 false。\n" + 
		"            缺省值为 false\n" + 
		"-keep       保留已生成的 java 文件。\n" + 
		"            有效值为 true 或 false，缺省值为 true。\n" + 
		"-force      无论是否为 .jsp 文件，都将进行编译\n" + 
		"            比编译的类文件还要新。有效值\n" + 
		"值为true和false。缺省为 true。\n" + 
		"jspfilename 用空格分隔的要编译的 JSP 文件列表。\n" + 
		"            如果 -webapp 或 -uriroot 已指定，则文件\n" + 
		"            与这些目录相关\n"

		},
		
	{ "logJspCompile", "正在编译 {0}..."},
	{ "jaguarNotSet", "$JAGUAR 必须设置为"},
	{ "directoryNotExists", "目录 {0} 不存在。"},
	{ "mustBeDirectory", "{0} 不是有效的目录。"},
	{ "logJspFilePath", "将从 {0} 加载 JSP"},
	{ "logJspOutputDir", "JSP 将保存到 {0}"},
	{ "logJspRecursive", "递归地编译 JSP 的..."},
	{ "logTagLibraryLookup", "查寻 {0} 的标记库位置"},
	{ "noWebAppSpecified", "无法查找标记库，没有指定 web 应用程序"},
	{ "fileNotExists", "文件 {0} 不存在。"}, 
	{ "compilejspError", "错误:{0}"},
	{ "compilejspErrorUnableToCreateInstance", "错误: 无法创建 CompileJspCommand 实例"},
	{ "entityExistsMsg", "{0} {1} 存在" },			    
	{ "entityAlreadyExistsMsg", "{0} {1} 已存在" },			    
	{ "entityNotExistMsg", "{0} {1} 不存在" },			    
	{ "invalidSourceEntityMsg", "目标类型 {1} 的无效的资源类型 {0}\n有效的资源类型为: {2}" },
	{ "invalidTargetEntityMsg", "无效的目标类型 {0}\n有效的目标类型为: {1}" },
	{ "invalidEntityNameMsg", "无效的 {0} 名称: {1}" },
	{ "fileNotFoundMsg", "文件 {0} 不存在" },
	{ "ignoringNullPropertyMsg", "由于未指定值，忽略属性 {0}" },
	{ "cannotReadFileMsg", "不能读取文件 {0}" },
	{ "cannotLoadPropsMsg", "不能从文件 {0} 加载属性" },
	{ "onlyAvailbleInJ2EE13", "注意: 实体类型: {0} 仅适用于启用 J2EE 1.3 的服务器" },
	{ "deployRarOnlyInJ2EE13", "注意: Rar 文件仅可提交到启用 J2EE 1.3 的服务器" },
	{ "syncConnectorOnlyInJ2EE13", "注意: 连接器仅可在启用 J2EE 1.3 的服务器中进行同步" },
	{ "iorNamingOnlyInJ2EE13", "注意: 交互式的命名仅适用于启用 J2EE 1.3 的服务器。" },	
	{ "errorIorNamingOnlyInJ2EE13", "错误: 交互式的命名仅适用于启用 J2EE 1.3 的服务器。" },	
	{ "PRODUCT_NAME", "Jaguar" }
  };
}
